// Stand-in for PhotoPicker me.iwf.photopicker.PhotoPicker: there is no photo album here, so the picker shows the photos
// already selected (PhotoPagerActivity) and hands them back under KEY_SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPicker {
    public static final String KEY_SELECTED_PHOTOS = PhotoPreview.KEY_SELECTED_PHOTOS;

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private ArrayList<String> selected = new ArrayList<>();

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            return this;
        }

        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPagerActivity.class);
            intent.putStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS, selected);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
