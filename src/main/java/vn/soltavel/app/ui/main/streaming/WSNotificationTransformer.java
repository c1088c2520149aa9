/*
 * Converts a socket protobuf message into an optional typed notification. The message's data bytes
 * are decoded as UTF-8 JSON, parsed once as a generic WSNotification to read its type, then parsed
 * again with that type's own parser. Unlisted types, a null parse result and an encoding failure
 * all yield Optional.absent(), so callers never receive null.
 */
package vn.soltavel.app.ui.main.streaming;

import com.google.common.base.Optional;

import java.io.UnsupportedEncodingException;

import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.WSNotification;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.utils.JsonUtils;

public class WSNotificationTransformer<I extends ZLive.ZAPIMessage> implements
                                                             Transformer<I, Optional<WSNotification>> {
    
    @Override
    public Optional<WSNotification> transform(I msg) {
        
        try {
            
            String json = msg.getData().toString("UTF-8");
            
            WSNotification notification = JsonUtils.asWebsocketNotification(json);
            
            if (notification != null) {
                
                // The second parse replaces the generic object. If a type-specific parser returns
                // null, fromNullable below turns the result into absent.
                switch (notification.getType()) {
                    case 4:
                        notification = JsonUtils.asBadgeEventNotification(json);
                        break;
                    case 2:
                        notification = JsonUtils.asBigshotNotification(json);
                        break;
                    case 1:
                        notification = JsonUtils.asFriendShipNotification(json);
                        break;
                    case 3:
                        notification = JsonUtils.asRealTimeTopFanNotification(json);
                        break;
                    case 6:
                        notification = JsonUtils.asQuestCompleted(json);
                        break;
                    case 7:
                        notification = JsonUtils.asUserQuest(json);
                        break;
                    case 8:
                        notification = JsonUtils.asIdolPackageMission(json);
                        break;
                    case 9:
                        notification = JsonUtils.asQuestWinGame(json);
                        break;
                    case 10:
                        notification = JsonUtils.asIdolOnAppRanking(json);
                        break;
                    case 11:
                        notification = JsonUtils.asTopFanRankingChange(json);
                        break;
                    // Types with no case, such as 0 or 5, are dropped here rather than passed on
                    // as a generic notification.
                    default:
                        return Optional.absent();
                }
            }
            
            // Also reached when the first parse returned null, which gives absent.
            return Optional.fromNullable(notification);
            
        } catch (UnsupportedEncodingException e) {
            // Java platforms must support UTF-8, so this path is not expected to run; if it does,
            // the message still maps to absent.
            return Optional.absent();
        }
    }
}
