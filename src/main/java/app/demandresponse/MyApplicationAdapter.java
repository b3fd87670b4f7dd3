/*
 * RecyclerView adapter that shows one card per Promotion in the list given to the constructor. The
 * list is kept by reference, so getItemCount reads its current size. Each bind fills in the title,
 * renders the HTML description, loads an image from a URL built for the Efficiency module with the
 * current encryption key, and sets read-more and status-button click listeners that carry this
 * adapter and the row position. Both callback interfaces come from the caller and are passed
 * through as they are.
 */
package app.demandresponse;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import app.billing.model.Promotion;
import app.image.GlideImageLoader;
import app.image.ImageLoader;
import app.ui.clicks.ListClickListener;
import app.util2.CommonHelper;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dispatch.ClickListener;

public final class MyApplicationAdapter extends RecyclerView.Adapter {

   public final Context context;
   public final ArrayList<Promotion> items;
   public ReadMoreListener readMoreListener;
   public StatusClickListener statusListener;
   /**
    * Created once from the constructor's context and reused to inflate every row.
    */
   public final LayoutInflater inflater;

   public MyApplicationAdapter(Context context, ArrayList<Promotion> myApplicationDataList, ReadMoreListener readMoreListener, StatusClickListener statusClickListener) {
      Intrinsics.checkNotNullParameter(myApplicationDataList, "myApplicationDataList");
      this.context = context;
      this.items = myApplicationDataList;
      this.readMoreListener = readMoreListener;
      this.statusListener = statusClickListener;
      this.inflater = LayoutInflater.from(context);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(
           ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Every row uses the same layout, so viewType has no effect.
      View itemView = this.inflater.inflate(R.layout.my_application_item_cell, parent, false);
      Intrinsics.checkNotNullExpressionValue(itemView, "mInflater.inflate(R.layo\u2026item_cell, parent, false)");
      return new MyApplicationViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      MyApplicationViewHolder holder = (MyApplicationViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      ReadMoreListener readMoreListener = this.readMoreListener;
      StatusClickListener statusClickListener = this.statusListener;
      CommonHelper.Utils utils = CommonHelper.Companion;
      TextView txtReadMore = holder.readMore;
      Intrinsics.checkNotNullExpressionValue(txtReadMore, "txtReadMore");
      utils.underlineText(txtReadMore);
      TextView lblTitle = holder.title;
      if (lblTitle != null) {
         lblTitle.setText(this.items.get(position).getTitle());
      }

      TextView subtitle = holder.subtitle;
      if (subtitle != null) {
         // The description is parsed as HTML, so markup in it shows as styled text.
         subtitle.setText(utils.fromHtmlCompat(this.items.get(position).getDescription()));
      }

      SharedUser sharedUser = SharedUser.instance;
      String encKey;
      // The key depends on login state: logged-in users get the account key and others the
      // pre-login key. The same key is used to build the image URL and is passed to the loader.
      if (SharedUser.isLoggedIn()) {
         encKey = SharedUser.getEncryptionKey();
      } else {
         encKey = SharedUser.getPreLoginEncryptionKey();
      }

      Intrinsics.checkNotNullParameter(this.context, "context");
      GlideImageLoader imageLoader = GlideImageLoader.INSTANCE;
      Uri imageUri = Uri.parse(utils.buildImageUrl(this.items.get(position).getImageUrl(), "Efficiency", encKey));
      Intrinsics.checkNotNullExpressionValue(imageUri, "parse(Utility.createImag\u2026URL,\"Efficiency\",encKey))");
      SCMImageView waysToSaveImage = holder.image;
      Intrinsics.checkNotNullExpressionValue(waysToSaveImage, "waysToSaveImage");
      ImageLoader.ImageLoaderDefaultImpls.loadUri(imageLoader, imageUri, encKey, waysToSaveImage, R.drawable.utility_co, 0, null, null, 2, 112, null);
      View clickView = holder.readMore;
      if (clickView != null) {
         // A new listener is set on each bind with that bind's position, so a recycled holder
         // never keeps the previous row's position.
         clickView.setOnClickListener(new ListClickListener(readMoreListener, this, position, 2));
      }

      clickView = holder.statusButton;
      if (clickView != null) {
         clickView.setOnClickListener(new ClickListener(statusClickListener, this, position, 4));
      }
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * Looks up its views once, when the holder is created, so each bind reuses them.
    */
   public final class MyApplicationViewHolder extends RecyclerView.ViewHolder {
      public static final int COMPANION = 0;
      public final TextView title;
      public final TextView subtitle;
      public final TextView readMore;
      public final SCMImageView image;
      public final Button statusButton;

      public MyApplicationViewHolder(View itemView) {
         super(itemView);
         this.title = (TextView)itemView.findViewById(R.id.lblTitle);
         this.subtitle = (TextView)itemView.findViewById(R.id.tvSubTitle);
         this.readMore = (TextView)itemView.findViewById(R.id.tvReadMore);
         this.image = (SCMImageView)itemView.findViewById(com.karumi.dexter.R.id.icon);
         this.statusButton = (Button)itemView.findViewById(R.id.statusButton);
      }
   }

   /**
    * The caller implements this to react to a row's status button; it receives a Promotion.
    */
   public interface StatusClickListener {
      void onStatusClick(Promotion promotion);
   }

   /**
    * The caller implements this to react to a row's read-more link; it receives a Promotion.
    */
   public interface ReadMoreListener {
      void onReadMore(Promotion promotion);
   }
}
