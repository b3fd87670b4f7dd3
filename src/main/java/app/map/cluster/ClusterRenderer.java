/*
 * Draws map markers for single items and for groups by inflating layout views and turning them
 * into bitmaps through one shared IconGenerator. Single items get a background drawable chosen by
 * ClusterIconProvider plus optional label text, and groups get an inflated layout showing their
 * size. DefaultClusterRenderer calls both onBefore hooks while building MarkerOptions, and the
 * generator's content view is replaced on each call. The public flags showText, useStyledText and
 * clustersEnabled start false and control labels, styling and whether grouping happens at all.
 */
package app.map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v4.media.SharedHelpers;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;
import com.pelnelio.tatapower.R;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import kotlin.jvm.internal.Intrinsics;

public class ClusterRenderer<T extends ClusterItem> extends DefaultClusterRenderer<T>{

	public final ClusterIconProvider<T> clusterIconProvider;
	/**
	 * Used for layout inflation; the icon generator is built from the application context instead.
	 */
	public Context                      context;
	public  IconGenerator                iconGenerator;
	/**
	 * When false, item icons show only their background, with no label text.
	 */
	public  boolean                      showText;
	/**
	 * Holds the most recently inflated cluster layout; each onBeforeClusterRendered call
	 * overwrites it.
	 */
	public View                         clusterView;
	/**
	 * Grouping happens only when this is true; at the default false every item is drawn as its own
	 * marker.
	 */
	public boolean                      clustersEnabled;
	public int                          clusterLayoutRes;
	public int                          clusterItemLayoutRes;
	public boolean                      useStyledText;

	public ClusterRenderer(Context context, GoogleMap googleMapWrapper, ClusterManager<T> clusterManager, ClusterIconProvider<T> clusterIconProvider){
		super(context, googleMapWrapper, clusterManager);
		Intrinsics.checkNotNullParameter(clusterIconProvider, "clusterIconProvider");
		this.context = context;
		this.clusterIconProvider = clusterIconProvider;
		this.clusterLayoutRes = R.layout.cluster_view;
		this.clusterItemLayoutRes = R.layout.cluster_item_view;
		this.iconGenerator = new IconGenerator(GlobalAccess.Companion.getAppContext());
	}

	@Override
	public final void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions){
		markerOptions.title(item.getTitle());
		// The bucket is used as a drawable resource id: first as a plain icon, kept only if no
		// bitmap is generated, then as the background of the generated view.
		int bucket = clusterIconProvider.getBucket(item);
		markerOptions.icon(BitmapDescriptorFactory.fromResource(bucket));
		Bitmap iconBitmap = null;
		// Styled charging-station items show their available connector text, highlighted only when
		// the limited-access flag equals Boolean.TRUE, so a null flag counts as not limited.
		if(useStyledText && item instanceof EMChargingStationUpdated){
			iconBitmap = createIconBitmap(bucket,
					((EMChargingStationUpdated) item).getAvailableConnectors(),
					Intrinsics.areEqual(((EMChargingStationUpdated) item).getLimitedAccessCharger(), Boolean.TRUE));

		} else{
			String itemSnippet = item.getSnippet();
			// Other items use their snippet, which must not be null or this check throws.
			Intrinsics.checkNotNullExpressionValue(itemSnippet, "item.snippet");
			iconBitmap = createIconBitmap(bucket, itemSnippet, false);
		}

		if(iconBitmap != null){
			markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconBitmap));
		}
	}

	@Override
	public final void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions){
		Bitmap iconBitmap = null;
		if(cluster != null){
			int size = cluster.getSize();
			// A fresh view is inflated on every call, so label styling applied below never carries
			// over between clusters.
			View inflatedView = LayoutInflater.from(this.context).inflate(clusterLayoutRes, null, false);
			clusterView = inflatedView;
			TextView textView = inflatedView != null ? (TextView) inflatedView.findViewById(R.id.amu_text) : null;
			if(textView != null){
				// Counts of 1000 or more read "999+", while 999 still shows as "999".
				textView.setText(size < 1000 ? String.valueOf(size) : "999+");
			}
			if(useStyledText){
				View paddingView = clusterView;
				if(paddingView != null){
					TextView paddingLabel = (TextView) paddingView.findViewById(R.id.amu_text);
					if(paddingLabel != null){
						paddingLabel.setPadding(0, 0, 0, (int) SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_5dp));
					}
				}
				View boldView = clusterView;
				if(boldView != null){
					TextView boldLabel = (TextView) boldView.findViewById(R.id.amu_text);
					if(boldLabel != null){
						// keep the current typeface, switch it to bold
						View typefaceView = clusterView;
						TextView typefaceLabel;
						Typeface typeface;
						if(typefaceView != null && (typefaceLabel = (TextView) typefaceView.findViewById(R.id.amu_text)) != null){
							typeface = typefaceLabel.getTypeface();
						} else{
							typeface = null;
						}
						boldLabel.setTypeface(typeface, Typeface.BOLD);
					}
				}
				View sizeView = clusterView;
				if(sizeView != null){
					TextView sizeLabel = (TextView) sizeView.findViewById(R.id.amu_text);
					if(sizeLabel != null){
						sizeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
					}
				}
			}
			IconGenerator iconGenerator = this.iconGenerator;
			if(iconGenerator != null){
				// Clearing the generator's background leaves only the inflated layout in the
				// bitmap.
				iconGenerator.setBackground(null);
			}
			IconGenerator contentGenerator = this.iconGenerator;
			if(contentGenerator != null){
				contentGenerator.setContentView(clusterView);
			}
			IconGenerator bitmapGenerator = this.iconGenerator;
			if(bitmapGenerator != null){
				// makeIcon must come after setContentView, because the generator is shared with
				// createIconBitmap and still holds whichever view was set last.
				iconBitmap = bitmapGenerator.makeIcon();
			}
		}
		if(iconBitmap != null){
			markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconBitmap));
		}
	}

	/**
	 * Renders the item layout, with backgroundRes as its background, to a bitmap, returning null
	 * only when iconGenerator is null. Text is set only when showText is on; with useStyledText,
	 * highlighted labels are white at 12sp and the rest black at 14sp.
	 */
	public final Bitmap createIconBitmap(int backgroundRes, String text, boolean highlighted){
		Bitmap bitmap;
		TextView label;
		View view = LayoutInflater.from(this.context).inflate(this.clusterItemLayoutRes, null, false);
		if(view != null){
			view.setBackgroundResource(backgroundRes);
		}
		if(this.showText){
			if(this.useStyledText){
				if(highlighted){
					if(view != null && (label = (TextView) view.findViewById(R.id.amu_text)) != null){
						Context appContext = GlobalAccess.Companion.getAppContext();
						label.setTextColor(ContextCompat.getColor(appContext, R.color.white));
					}
					if(view != null && (label = (TextView) view.findViewById(R.id.amu_text)) != null){
						label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
					}
				} else{
					if(view != null && (label = (TextView) view.findViewById(R.id.amu_text)) != null){
						Context appContext = GlobalAccess.Companion.getAppContext();
						label.setTextColor(ContextCompat.getColor(appContext, R.color.black));
					}
					if(view != null && (label = (TextView) view.findViewById(R.id.amu_text)) != null){
						label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					}
				}
			}
			if(view != null && (label = (TextView) view.findViewById(R.id.amu_text)) != null){
				label.setText(text);
			}
		}
		IconGenerator iconGenerator = this.iconGenerator;
		if(iconGenerator != null){
			iconGenerator.setBackground(null);
		}
		IconGenerator contentGenerator = this.iconGenerator;
		if(contentGenerator != null){
			contentGenerator.setContentView(view);
		}
		IconGenerator bitmapGenerator = this.iconGenerator;
		if(bitmapGenerator != null){
			bitmap = bitmapGenerator.makeIcon();
		} else{
			bitmap = null;
		}
		return bitmap;
	}

	@Override
	public final Marker getMarker(T clusterItem){
		Intrinsics.checkNotNullParameter(clusterItem, "clusterItem");
		Marker marker = super.getMarker(clusterItem);
		if(marker != null){
			// Tagging the marker with its item lets code that holds only the Marker read the item
			// back through getTag.
			marker.setTag(clusterItem);
		}
		// A null marker from the superclass makes this throw instead of returning null.
		Intrinsics.checkNotNullExpressionValue(marker, "marker");
		return marker;
	}

	public final int getClusterSize(Cluster<T> cluster){
		// Throws on a null cluster rather than returning a size.
		Intrinsics.checkNotNull(cluster);
		return cluster.getSize();
	}

	@Override
	public final boolean shouldRenderAsCluster(Cluster<T> cluster){
		// Example: with clustersEnabled true, a group of 2 renders as a cluster and a group of 1
		// as a single marker.
		return this.clustersEnabled && cluster != null && cluster.getSize() > 1;
	}

	@Override
	public final String getClusterText(int size){
		// Plain count with no cap, unlike the "999+" label drawn in onBeforeClusterRendered.
		return String.valueOf(size);
	}
}
