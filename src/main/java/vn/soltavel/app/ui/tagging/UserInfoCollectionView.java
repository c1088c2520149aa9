/*
 * Callback through which the presenter delivers fetched tags to its screen.
 */
package vn.soltavel.app.ui.tagging;

import java.util.List;

import vn.soltavel.app.data.model.SupportedTagData;

public interface UserInfoCollectionView {

  void onReceiveTagList(List<SupportedTagData.Tag> tagList);

}
