package unnamed;

/**
 * Outcome of a QiniuUploader upload: the URL of the stored file, or a failure. A failure calls
 * onFailure, which by default calls onError; override either.
 */
public abstract class UploadCallback {

    public abstract void onSuccess(String url);

    public void onFailure() {
        onError();
    }

    public void onError() {
    }
}
