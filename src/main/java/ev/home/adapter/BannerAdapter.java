/*
 * Binds a list of ImagesDataItem banners to RecyclerView rows, with one image per row.
 * BannerViewHolder inflates em_image_banner_item_cell. onBindViewHolder builds each image URL from
 * the item's image name and the current user's key, hands it to GlideImageLoader, and attaches a
 * SwitchingClickListener built from the item and holder. getItemCount and onBindViewHolder read
 * the caller's list directly, so changes to it appear only after the adapter is notified.
 */
package ev.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.evcharging.SwitchingClickListener;
import app.image.GlideImageLoader;
import app.image.ImageLoader;
import app.util2.CommonHelper;

import app.dispatch2.DispatchHolder;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import app.images.ImagesDataItem;

import java.util.ArrayList;

public final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    /**
     * Kept by reference and indexed directly by position.
     */
    public final ArrayList<ImagesDataItem> list;

    public BannerAdapter(Context context, ArrayList<ImagesDataItem> list) {
        this.list = list;
    }

    @Override
    public final void onBindViewHolder(BannerViewHolder holder, int position) {
        // The click listener set after the try is attached even when building the URL or loading
        // throws, so a banner without an image still responds to taps.
        ImagesDataItem item = list.get(position);
        try {
            // Logged-out users fall back to the pre-login encryption key, so the URL and the loader
            // always get a key.
            String userKey = SharedUser.isLoggedIn() ? SharedUser.getEncryptionKey() : SharedUser.getPreLoginEncryptionKey();
            String imageName = item.getImageName();
            // A null image name is sent as "". "Crousel" and the same key that is used for loading
            // go into the URL as given.
            String imageUrl = CommonHelper.Utils.buildImageUrl(imageName == null ? "" : imageName, "Crousel", userKey);
            Uri uri = Uri.parse(imageUrl);
            AppCompatImageView imageView = (AppCompatImageView) holder.binding.payload;
            ImageLoader.ImageLoaderDefaultImpls.loadUri(GlideImageLoader.INSTANCE, uri, userKey, imageView,
                    0, 0, null, null, 2, 120, null);
        } catch (Exception e) {
            // the banner stays without an image when it cannot be loaded
        }
        ((AppCompatImageView) holder.binding.payload).setOnClickListener(new SwitchingClickListener(item, holder, 4));
    }

    @Override
    public final BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent);
    }

    @Override
    public final int getItemCount() {
        return list.size();
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType;
        public final DispatchHolder binding;

        static {
            viewType = 0;
        }

        private BannerViewHolder(DispatchHolder binding) {
            // The view handed to RecyclerView is the inflated LinearLayout held in
            // binding.delegate, and payload is its iv_image child.
            super((LinearLayout) binding.delegate);
            this.binding = binding;
        }

        public BannerViewHolder(ViewGroup parent) {
            this(createBinding(parent));
        }

        /**
         * Inflates with attachToRoot false so RecyclerView adds the row itself. It throws a
         * NullPointerException naming iv_image when the layout lacks that view, instead of binding
         * a row that has no image.
         */
        private static DispatchHolder createBinding(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.em_image_banner_item_cell, parent, false);
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
            if (imageView == null) {
                String resourceName = view.getResources().getResourceName(R.id.iv_image);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return new DispatchHolder((LinearLayout) view, imageView, 21);
        }
    }
}
