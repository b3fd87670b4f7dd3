package app.ui.dispatch;

import android.view.View;
import android.content.Context;
import android.widget.Toast;
import app.profile.ProfileUtils;
import bt.CryptoHelper;
import com.pelnelio.tatapower.R;
import model.MediaItem;
import media.MediaPickerConfig;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A branch of another version's click listener, moved out of ClickListener unchanged: case 0 served
 * MediaAdapter, the media picker list of a picker screen this app doesn't hold (MediaPickerFragment2,
 * left out); MediaPickerConfig exists nowhere.
 */
public final class OtherVersionClickListener implements View.OnClickListener
{
	public final int id;
	public final Object target;
	public final Object payload;
	public final int position;

	public OtherVersionClickListener(Object target, Object payload, int position, int id)
	{
		this.id = id;
		this.target = target;
		this.payload = payload;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		switch (this.id)
		{
			case 0:
			{
				MediaAdapter adapter = (MediaAdapter) this.target;
				MediaItem image = (MediaItem) this.payload;
				int position = this.position;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				// These throw if the adapter or the image is null, before any selection state
				// changes.
				Intrinsics.checkNotNullParameter(image, "$image");
				// In multiple mode a tap toggles selection. Otherwise the tap is only forwarded to
				// onItemClick.
				if (adapter.config.isMultipleMode)
				{
					ArrayList<MediaItem> selectedMedia = adapter.selectedMedia;
					Intrinsics.checkNotNullParameter(selectedMedia, "mediaList");
					// The value -1 means the image is not in the selection.
					int selectedIndex = -1;
					for (int k = 0, size = selectedMedia.size(); k < size; k++)
					{
						// Selection is matched by id, so a different MediaItem object with the
						// same id counts as selected.
						if (Intrinsics.areEqual(((MediaItem) selectedMedia.get(k)).id, image.id))
						{
							selectedIndex = k;
							break;
						}
					}

					if (selectedIndex != -1)
					{
						// deselect
						adapter.selectedMedia.remove(selectedIndex);
						// The position was fixed when this listener was made, so the payload goes
						// to that row even if rows have moved since.
						adapter.notifyItemChanged(position, new MediaAdapter.UnselectedPayload());
						// After a removal, every item still selected is re-notified with
						// SelectedPayload at its index in adapter.media, so those rows rebind.
						// Selected items whose id is not in media are skipped.
						ArrayList<MediaItem> selectedMedia2 = adapter.selectedMedia;
						ArrayList<MediaItem> allMedia = adapter.media;
						Intrinsics.checkNotNullParameter(selectedMedia2, "subMedia");
						Intrinsics.checkNotNullParameter(allMedia, "media");
						// The indexes are collected first and then notified. A selected item
						// matches at most one row, the first with its id.
						ArrayList<Integer> indexes = new ArrayList();
						Iterator<MediaItem> selectedIterator = selectedMedia2.iterator();
						while (selectedIterator.hasNext())
						{
							MediaItem selectedItem = selectedIterator.next();
							int totalSize = allMedia.size();
							for (int currentIndex = 0; currentIndex < totalSize; currentIndex++)
							{
								if (Intrinsics.areEqual(((MediaItem) allMedia.get(currentIndex)).id, selectedItem.id))
								{
									indexes.add(Integer.valueOf(currentIndex));
									break;
								}
							}
						}
						Iterator<Integer> indexesIterator = indexes.iterator();
						while (indexesIterator.hasNext())
						{
							Integer index = indexesIterator.next();
							Intrinsics.checkNotNullExpressionValue(index, "index");
							adapter.notifyItemChanged(index.intValue(), new MediaAdapter.SelectedPayload());
						}
					}
					else
					{

						// Example: with maxSize 3, a tap when 3 are selected only shows the toast,
						// and a tap when 2 are selected adds the third.
						int selectedSize = adapter.selectedMedia.size();
						MediaPickerConfig config = adapter.config;
						// At the limit the image is not added, onSelectionChanged is not called,
						// and only a toast is shown. A maxSize of 0 blocks every selection.
						if (selectedSize >= config.maxSize)
						{
							String message = config.limitMessage;
							if (message == null)
							{
								// Without a configured limitMessage, the resource string is
								// formatted with maxSize.
								String format = adapter.context.getResources().getString(R.string.imagepicker_msg_limit_images);
								Intrinsics.checkNotNullExpressionValue(format, "context.resources.getStr\u2026epicker_msg_limit_images)");
								// maxSize is the only format argument.
								Object[] args = {adapter.config.maxSize};
								message = ProfileUtils.formatArgs(args, 1, format, "format(format, *args)");
							}

							Context context = adapter.context;
							Intrinsics.checkNotNullParameter(context, "context");
							// One shared Toast is reused and only its text is replaced, so
							// repeated taps do not queue toasts. It is built on the application
							// context so it holds no activity. 0 is Toast.LENGTH_SHORT.
							Toast toast = CryptoHelper.currentToast;
							if (toast == null)
							{
								CryptoHelper.currentToast = Toast.makeText(context.getApplicationContext(), (CharSequence) message, 0);
							}
							else
							{
								toast.setText((CharSequence) message);
							}

							// The shared field is read again because it may have just been
							// created.
							Toast toast2 = CryptoHelper.currentToast;
							if (toast2 != null)
							{
								toast2.show();
							}

							return;
						}

						// New picks go to the end, so the list keeps the order of the taps.
						adapter.selectedMedia.add(image);
						adapter.notifyItemChanged(position, new MediaAdapter.SelectedPayload());
					}

					// The callback receives the adapter's own selectedMedia list, not a copy.
					adapter.callback.onSelectionChanged(adapter.selectedMedia);
					return;
				}

				// In single mode the selection list is left untouched.
				adapter.callback.onItemClick(image);
				break;
			}
		}
	}
}
