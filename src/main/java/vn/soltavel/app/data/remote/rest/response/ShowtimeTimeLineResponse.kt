/*
 * Types the Response wrapper with ShowtimeTimeLine.Info as its payload.
 */
package vn.soltavel.app.data.remote.rest.response

import vn.soltavel.app.data.model.showtime.ShowtimeTimeLine

class ShowtimeTimeLineResponse : Response<ShowtimeTimeLine.Info>()
