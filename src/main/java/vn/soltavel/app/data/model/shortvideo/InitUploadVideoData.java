/*
 * Gson binding for the reply that starts a short-video upload. It holds a media object whose
 * string id comes from the id key.
 */
package vn.soltavel.app.data.model.shortvideo;

import com.google.gson.annotations.SerializedName;

public class InitUploadVideoData {

    @SerializedName("media")
    private Media media;



    public void setMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing instance, as in
     * outer.new Media().
     */
    public class Media{
        @SerializedName("id")
        private String id;

        public String getId(){
            return id;
        }
        public void setId(String id){
            this.id = id;
        }
    }
}
