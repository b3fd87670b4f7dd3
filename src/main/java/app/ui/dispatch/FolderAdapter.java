/*
 * Shows a RecyclerView list of media folders; each row has a thumbnail, the folder name and its
 * item count. onCreateViewHolder inflates rows with the base class's inflater, and the holder
 * caches the three views. onBindViewHolder then fills them from folders at the given position and
 * attaches a click listener built from this adapter and the folder.
 */
package app.ui.dispatch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import ie.OnFolderClickListener;

import je.Folder;
import model.MediaItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FolderAdapter extends InflatingFolderAdapter<FolderAdapter.FolderViewHolder>
{

	public final r_2 imageLoader;
	/**
	 * Starts empty, and getItemCount reports its size, so nothing is shown until folders are
	 * added.
	 */
	public final ArrayList<Folder> folders;
	public final OnFolderClickListener listener;

	public FolderAdapter(Context context, OnFolderClickListener listener)
	{
		super(context);
		this.listener = listener;
		this.imageLoader = new r_2(17);
		this.folders = new ArrayList<>();
	}

	@Override
	public int getItemCount()
	{
		return this.folders.size();
	}

	@Override
	public void onBindViewHolder(FolderViewHolder holder, int position)
	{
		Intrinsics.checkNotNullParameter(holder, "holder");
		Folder folder = this.folders.get(position);
		int mediaSize = folder.media.size();
		// Each folder needs at least one media item, since the first one supplies the thumbnail
		// and get(0) throws on an empty list.
		MediaItem firstMedia = (MediaItem) folder.media.get(0);
		Intrinsics.checkNotNullExpressionValue(firstMedia, "folder.media[0]");
		// Hands the first item's path and the row's thumbnail view to the r_2 instance's c method.
		this.imageLoader.c(firstMedia.path, holder.thumbnail);
		holder.folderName.setText(folder.name);
		// The count is shown as plain text; for example, a folder with 12 items shows "12".
		holder.photoCount.setText("" + mediaSize);
		holder.itemView.setOnClickListener(new ItemClickListener(this, folder, 0));
	}

	@Override
	public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is false because RecyclerView adds the row to its parent itself.
		View itemView = this.inflater.inflate(R.layout.item_folder, parent, false);
		Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
		return new FolderViewHolder(itemView);
	}

	public static final class FolderViewHolder extends RecyclerView.ViewHolder
	{

		public final ImageView thumbnail;
		public final TextView folderName;
		public final TextView photoCount;

		public FolderViewHolder(View itemView)
		{
			super(itemView);
			// Each lookup is checked, so a layout missing one of these ids fails when the holder
			// is created rather than at bind time.
			View findViewById = itemView.findViewById(R.id.image_folder_thumbnail);
			Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.image_folder_thumbnail)");
			this.thumbnail = (ImageView) findViewById;
			View findViewById2 = itemView.findViewById(R.id.text_folder_name);
			Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.text_folder_name)");
			this.folderName = (TextView) findViewById2;
			View findViewById3 = itemView.findViewById(R.id.text_photo_count);
			Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.text_photo_count)");
			this.photoCount = (TextView) findViewById3;
		}

	}

}
