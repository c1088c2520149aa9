package vn.soltavel.app.data.model.shortvideo;

import j8.c_2;

public class InitUploadVideoData {

    @c_2("media")
    private Media media;



    public void setMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    /**
     * Not static, so a Media is built through an instance: data.new Media().
     */
    public class Media{
        @c_2("id")
        private String id;

        public String getId(){
            return id;
        }
        public void setId(String id){
            this.id = id;
        }
    }
}
