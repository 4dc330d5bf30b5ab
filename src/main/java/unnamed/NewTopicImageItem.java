/*
 * Item view model for one image in a new-topic post, holding its URL, description, ordering
 * indexes and upload flags, with three binding commands that call back into the owning
 * NewTopicPostVM. The first two commands find this item with indexOf in the owner's imageItems, so
 * they act on its list position rather than on sortIndex or dragIndex.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.viewmodel.topic.NewTopicPostVM;

public class NewTopicImageItem extends TaggedViewModel<NewTopicPostVM> {
    public String imageUrl;
    public String imageDesc;
    public int sortIndex;
    public int dragIndex;
    public boolean uploadFailed = false;
    public boolean canAddImage = true;
    public BindingCommand moveUpCommand = new BindingCommand(() -> moveUp());
    public BindingCommand moveDownCommand = new BindingCommand(() -> moveDown());
    public BindingCommand selectImageCommand = new BindingCommand(() -> selectImage());


    public NewTopicImageItem(@NonNull NewTopicPostVM viewModel, String imageUrl, String imageDesc) {
        super(viewModel);
        this.imageUrl = imageUrl;
        this.imageDesc = imageDesc;
    }

    /**
     * Passes this item's current list position to removeImage.
     */
    private void moveUp() {
        viewModel.removeImage(viewModel.imageItems.indexOf(this));
    }

    private void moveDown() {
        viewModel.setCurrentIndex(viewModel.imageItems.indexOf(this));
    }

    /**
     * Sets the owner's media type to IMAGE before passing this item's URL to uploadVideo.
     */
    private void selectImage() {
        viewModel.mediaType = MediaType.IMAGE;
        viewModel.uploadVideo(imageUrl);
    }
}
