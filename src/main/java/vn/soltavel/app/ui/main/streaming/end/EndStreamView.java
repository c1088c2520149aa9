/*
 * Callbacks through which the presenter reports the outcome of deleting the stream.
 */
package vn.soltavel.app.ui.main.streaming.end;

import vn.soltavel.app.data.model.DeleteStreamData;

public interface EndStreamView
{
    void deleteStreamError();
    void deleteStreamSuccess(DeleteStreamData data);
}
