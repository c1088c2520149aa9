package vn.soltavel.app.data.model.shortvideo;

/**
 * No fields, so Gson mapping into this type keeps nothing from the JSON.
 */
public class AppendUploadVideoData {
}
