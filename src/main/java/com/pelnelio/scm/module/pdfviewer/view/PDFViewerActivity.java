/*
 * Shows a PDF from one of four sources, chosen by an int data type: a web URL (1), a local file
 * path (2), a Base64 string (3) or a Base64 URL (4). Builder validates the source and launches the
 * activity with title, type and data extras. onCreate reads these back and either opens a local
 * file at once or starts a cache lookup, download, decode or request through PdfViewModel, whose
 * live data is observed in onReset. openPdf checks the file with PdfRenderer and shows it in a
 * PDFViewPager whose page counter updatePageInfo keeps current. Saving and sharing run through
 * loadContent and saveOrShareFile, steered by pendingAction.
 */
package com.pelnelio.scm.module.pdfviewer.view;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.api2.ApiRequest;
import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.changepassword.ResultObserver;
import app.clicks.ClickHandler;
import app.core2.Preconditions;
import app.data2.DataPresenter;
import kotlinx.coroutines.CoroutineDispatcher;
import labels.LabelProvider;
import app.metrics.codec.UiHelpers;
import androidx.viewpager.widget.PagerAdapter;
import app.profile.ProfileUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;

import net.zendezo.Downloader;
import net.zendezo.DownloadTask;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMProgressBar;
import com.pelnelio.scm.application.widget.SCMTextView;

import com.pelnelio.tatapower.R;

import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.FileUtils;
import app.util2.ScmAlertDialog;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import app.support.types.Lazy2;


import payment2.EventObserver2;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import pdfviewer.FinishActivityClickListener;
import pdfviewer.LoadContentTask;
import pdfviewer.OptionsMenuClickListener;
import pdfviewer.SaveFileResultCallback;

import sharing.ShareIntentHelper;

import kotlin.jvm.internal.Intrinsics;

import app.pdf2.PdfViewModel;

import viewmodel.BaseViewModel;

public final class PDFViewerActivity extends BaseActivity {
   public static final Companion companion = new Companion();
   /**
    * Path of the file last opened by openPdf. loadContent uses it as the source for every type
    * other than 1 and 2.
    */
   public String filePath;
   public PDFViewPager pdfView;
   /**
    * Path of the file being saved, stored by saveOrShareFile just before the create-document
    * picker opens.
    */
   public String pendingFilePath;
   public PdfViewModel pdfViewModel;
   /**
    * View lookups memoized by findCachedViewById, keyed by view id.
    */
   public LinkedHashMap viewCache;
   public String title = "";
   /**
    * -1 means no valid type was supplied; in that case onCreate only shows a toast.
    */
   public int dataType = -1;
   public String data = "";
   public final Lazy2 savePdfCallback;
   public final ActivityResultLauncher<Intent> saveDocumentLauncher;
   public final ViewPager.SimpleOnPageChangeListener pageChangeListener;
   /**
    * 1 requests a save, 2 requests a share and -1 means nothing is pending. saveOrShareFile resets
    * it to -1 after acting.
    */
   public int pendingAction;

   public PDFViewerActivity() {
      this.viewCache = new LinkedHashMap();
      class SaveCallbackProvider extends Lambda implements Function0 {
         public SaveCallbackProvider() {
            super(0);
         }

         @Override
         public final Object invoke() {
            PDFViewerActivity activity = PDFViewerActivity.this;
            return new SaveFileResultCallback(activity);
         }
      }

      // The lazy holder is resolved right away on the next line, because registerForActivityResult
      // must be called before the activity reaches the started state; registering in the
      // constructor meets that rule.
      this.savePdfCallback = Preconditions.lazy(new SaveCallbackProvider());
      ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback)this.savePdfCallback.getValue());
      this.saveDocumentLauncher = launcher;
      // Refreshes the page counter each time a different page becomes selected.
      this.pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
         @Override
         public final void onPageSelected(int position) {
            PDFViewerActivity activity = PDFViewerActivity.this;
            Companion companionRef = PDFViewerActivity.companion;
            activity.updatePageInfo();
         }
      };
      this.pendingAction = -1;
   }

   public static final void loadContent(PDFViewerActivity activity) {
      // A web URL (type 1) is loaded first on a coroutine; a local file (type 2) is the path in
      // data, and a Base64 PDF (types 3 and 4) the file it was decoded to, once opened.
      if(activity.dataType == 1) {
         CoroutineDispatcher dispatcher = Dispatchers.getDefault();
         CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadContentTask(activity, scope).invoke(c));
      } else {
         // pendingAction must already be 1 or 2, because with -1 saveOrShareFile does nothing. A
         // null path, as happens before openPdf succeeds, skips the action silently.
         String path = activity.dataType == 2 ? activity.data : activity.filePath;
         if(path != null) {
            activity.saveOrShareFile(path);
         }
      }

   }

   public final void openPdf(String path) {
      CommonHelper.Utils utils = CommonHelper.helper;

      // The file counts as readable only if a PdfRenderer can be opened on it.
      boolean canOpen;
      try {
         // Opening a PdfRenderer is the readability test. The caught exceptions lead to the alert
         // below, while exception types not listed here are not caught.
         ParcelFileDescriptor descriptor = utils.openParcelFileDescriptor(this, path);
         if(descriptor != null) {
            new PdfRenderer(descriptor);
            canOpen = true;
         } else {
            canOpen = false;
         }
      } catch (IOException e) {
         e.printStackTrace();
         canOpen = false;
      } catch (SecurityException e) {
         e.printStackTrace();
         canOpen = false;
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
         canOpen = false;
      }

      if(canOpen) {
         // filePath is set only here, so loadContent can later save or share exactly the file that
         // opened.
         this.filePath = path;
         this.pdfView = new PDFViewPager(this, path);
         ViewGroup pdfViewContainer = (RelativeLayout)this.findCachedViewById(R.id.pdfViewContainer);
         if(pdfViewContainer != null) {
            pdfViewContainer.addView(this.pdfView);
         }

         ViewPager pager = this.pdfView;
         if(pager != null) {
            pager.addOnPageChangeListener(this.pageChangeListener);
         }

         // Called once directly because the listener fires only on later page changes; this call
         // shows "1 of N" for the first page.
         this.updatePageInfo();
      } else {
         ScmAlertDialog.Helper.showAlert(ScmAlertDialog.helper, "We are not able to open pdf file due to one of the below reason(s):<br/>1. File is password protected.<br/>2. Special characters in file name.", this, "Error", null, new OptionsMenuClickListener(this, 0), null, null, null, null, 0, 0, 0, 0, 0, 262104);
      }

   }

   public final void saveOrShareFile(String path) {
      int action = this.pendingAction;
      // Only 1 (save) and 2 (share) do anything. Any other value returns without changes and
      // leaves pendingAction as it was.
      if(action != 1) {
         if(action == 2) {
            File file = new File(path);
            FileUtils fileUtils = FileUtils.INSTANCE;
            // The file is exposed through the app's FileProvider authority. It must therefore lie
            // under a path that provider is configured to serve, or getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, FileUtils.fileProviderAuthority, file);
            Intent shareIntent = (new Intent()).setAction("android.intent.action.SEND");
            // These calling-package extras, and the calling-activity extras below, identify this
            // app to the share target under both the androidx and the legacy support keys.
            shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", this.getPackageName());
            shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", this.getPackageName());
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            Context context = this;

            Activity activity;
            // Walks the ContextWrapper chain to the nearest Activity. The starting context is this
            // activity, so the first pass ends the loop.
            while(true) {
               if(context instanceof ContextWrapper) {
                  if(context instanceof Activity) {
                     activity = (Activity)context;
                     break;
                  }

                  context = ((ContextWrapper)context).getBaseContext();
                  continue;
               }

               activity = null;
               break;
            }

            if(activity != null) {
               ComponentName componentName = activity.getComponentName();
               shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
               shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
            }

            shareIntent.setType("application/pdf");
            shareIntent.putExtra("android.intent.extra.SUBJECT", fileUtils.getDisplayName(this, uri));
            ArrayList<Uri> streams = new ArrayList<>();
            streams.add(uri);
            int multiple;
            // With exactly one URI, the single-stream SEND form is used and the URI goes into
            // EXTRA_STREAM. SEND_MULTIPLE applies only to two or more URIs.
            if(streams.size() > 1) {
               multiple = 1;
            } else {
               multiple = 0;
            }

            if(multiple == 0) {
               shareIntent.setAction("android.intent.action.SEND");
               if(!streams.isEmpty()) {
                  shareIntent.putExtra("android.intent.extra.STREAM", streams.get(0));
                  ShareIntentHelper.attachStreams(shareIntent, streams);
               } else {
                  shareIntent.removeExtra("android.intent.extra.STREAM");
                  ShareIntentHelper.clearStreams(shareIntent);
               }
            } else {
               shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
               shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", streams);
               ShareIntentHelper.attachStreams(shareIntent, streams);
            }

            // The chooser carries FLAG_GRANT_READ_URI_PERMISSION so the chosen app can read the
            // content URI. If nothing can handle the intent, no activity starts, but pendingAction
            // is still cleared.
            Intent chooser = Intent.createChooser(shareIntent, "").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if(chooser.resolveActivity(this.getPackageManager()) != null) {
               this.startActivity(chooser);
            }

            this.pendingAction = -1;
         }
      } else {
         // Stored before the picker launches; the picker's result goes to the
         // SaveFileResultCallback registered in the constructor. The display name becomes the
         // proposed document title.
         this.pendingFilePath = path;
         File file = new File(path);
         String displayName = FileUtils.INSTANCE.getDisplayName(this, FileProvider.getUriForFile(this, FileUtils.fileProviderAuthority, file));
         Intent createIntent = new Intent("android.intent.action.CREATE_DOCUMENT");
         createIntent.addCategory("android.intent.category.OPENABLE");
         createIntent.setType("application/pdf");
         createIntent.putExtra("android.intent.extra.TITLE", displayName);
         this.saveDocumentLauncher.launch(createIntent);
         this.pendingAction = -1;
      }

   }

   public final void updatePageInfo() {
      ViewPager pager = this.pdfView;
      // The counter appears only when the pager exists and its adapter has at least one page.
      // Otherwise the counter is hidden and a no-data alert is shown.
      if(pager != null && pager.getAdapter() != null) {
         ViewPager currentPager = this.pdfView;
         PagerAdapter adapter;
         boolean empty;
         if(currentPager != null && (adapter = currentPager.getAdapter()) != null && adapter.getCount() == 0) {
            empty = true;
         } else {
            empty = false;
         }

         if(!empty) {
            TextView counter = (SCMTextView)this.findCachedViewById(R.id.pageCounter);
            if(counter != null) {
               Object[] args = new Object[2];
               ViewPager positionPager = this.pdfView;
               Intrinsics.checkNotNull(positionPager);
               // getCurrentItem is zero-based, so the first of 12 pages reads "1 of 12".
               args[0] = positionPager.getCurrentItem() + 1;
               ViewPager countPager = this.pdfView;
               Intrinsics.checkNotNull(countPager);
               PagerAdapter countAdapter = countPager.getAdapter();
               Intrinsics.checkNotNull(countAdapter);
               args[1] = countAdapter.getCount();
               String text = String.format("%d of %d", Arrays.copyOf(args, 2));
               counter.setText(text);
            }

            SCMTextView shownCounter = (SCMTextView)this.findCachedViewById(R.id.pageCounter);
            if(shownCounter != null) {
               AppUtils.showView(shownCounter);
            }

            return;
         }
      }

      SCMTextView counter = (SCMTextView)this.findCachedViewById(R.id.pageCounter);
      if(counter != null) {
         AppUtils.setGone(counter);
      }

      // Title matching ignores case and checks "bill" before "contract". A title "Contract and
      // Bill" gets the billing label, "Service Contract" gets the contract text, and anything else
      // gets the generic text.
      String message = StringsKt.contains(this.title, "bill", true) ? LabelProvider.getLabel(R.string.ML_Billing_History_NoData)
            : StringsKt.contains(this.title, "contract", true) ? "Sorry we were unable to retrieve your contract. Please try again later."
            : "No data available.";

      ScmAlertDialog.Helper.showAlert(ScmAlertDialog.helper, message, this, null, null, new ClickHandler(this, 17), null, null, null, null, 0, 0, 0, 0, 0, 262100);
   }

   @Override
   public final void onCreate(Bundle icicle) {
      super.onCreate(icicle);
      this.setContentView(R.layout.activity_pdfviewer);
      // getIntent() is used here without a null check. Missing extras leave the field defaults:
      // title "", dataType -1 and data "".
      Bundle extras = this.getIntent().getExtras();
      if(extras != null) {
         String title = extras.getString("com.pelnelio.scm.TITLE", "");
         this.title = title;
         this.dataType = extras.getInt("com.pelnelio.scm.DATA_TYPE", -1);
         String data = extras.getString("com.pelnelio.scm.DATA", "");
         this.data = data;
      }

      // The toast does not finish the activity, and the switch below has no case for -1, so the
      // screen stays empty.
      if(this.dataType == -1) {
         Toast.makeText(this, "Please provide valid data.", Toast.LENGTH_LONG).show();
      }

      switch(this.dataType) {
      case 1: {
         String url = this.data;
         SCMProgressBar progressBar = (SCMProgressBar)this.findCachedViewById(R.id.progressBar);
         if(progressBar != null) {
            AppUtils.showView(progressBar);
         }

         // pdfViewModel is assigned in onRefresh and must be set before this point, or the field
         // access fails.
         PdfViewModel viewModel = this.pdfViewModel;
         String fileName = FileUtils.INSTANCE.sanitizeFileName(this.title);
         viewModel.fileName = fileName;
         viewModel.url = url;
         CommonHelper.Utils utils = CommonHelper.helper;
         GlobalAccess.Companion globalAccess = GlobalAccess.companion;
         // A hit in the app cache, looked up by a hash of the url with a pdf extension, skips the
         // download and hands the cached path straight to onSuccess.
         if(CommonHelper.Utils.isPdfCached(globalAccess.getGlobalApp(), url)) {
            File cacheDir = globalAccess.getGlobalApp().getCacheDir();
            String cachedName = utils.getFileNameHash(url, "pdf");
            viewModel.onSuccess(url, (new File(cacheDir, cachedName)).getAbsolutePath());
         } else {
            globalAccess.getGlobalApp();
            // The no-argument Handler binds to the current thread's looper, which is the main
            // thread in onCreate, so Downloader can report back there. Meanwhile DownloadTask
            // writes the file on a background thread to the same cache path the lookup checks.
            Handler handler = new Handler();
            Downloader callback = new Downloader(handler, viewModel);
            File cacheDir = globalAccess.getGlobalApp().getCacheDir();
            String cachedName = utils.getFileNameHash(url, "pdf");
            String absolutePath = (new File(cacheDir, cachedName)).getAbsolutePath();
            DownloadTask task = new DownloadTask(callback, absolutePath, url);
            (new Thread(task)).start();
         }
         break;
      }
      case 2:
         this.openPdf(this.data);
         break;
      case 3: {
         String base64Data = this.data;
         SCMProgressBar progressBar = (SCMProgressBar)this.findCachedViewById(R.id.progressBar);
         if(progressBar != null) {
            AppUtils.showView(progressBar);
         }

         PdfViewModel viewModel = this.pdfViewModel;
         // Decoding is left to the view model, with the output named after the sanitized title.
         // Its result arrives through the live data observed in onReset.
         viewModel.decodePdfBase64(base64Data, FileUtils.INSTANCE.sanitizeFileName(this.title));
         break;
      }
      case 4: {
         String url = this.data;
         SCMProgressBar progressBar = (SCMProgressBar)this.findCachedViewById(R.id.progressBar);
         if(progressBar != null) {
            AppUtils.showView(progressBar);
         }

         PdfViewModel viewModel = this.pdfViewModel;
         String fileName = FileUtils.INSTANCE.sanitizeFileName(this.title);
         viewModel.fileName = fileName;
         viewModel.url = url;
         CommonHelper.Utils utils = CommonHelper.helper;
         GlobalAccess.Companion globalAccess = GlobalAccess.companion;
         if(CommonHelper.Utils.isPdfCached(globalAccess.getGlobalApp(), url)) {
            File cacheDir = globalAccess.getGlobalApp().getCacheDir();
            String cachedName = utils.getFileNameHash(url, "pdf");
            viewModel.onSuccess(url, (new File(cacheDir, cachedName)).getAbsolutePath());
         } else {
            // On a cache miss, the Base64 payload is fetched through the view model's presenter
            // under the tag TAG_BASE64_DATA instead of being downloaded as a file.
            DataPresenter presenter = viewModel.delegateLazy.getValue();
            ApiRequest.sendRequest(presenter, url, "TAG_BASE64_DATA", null, false, false, 0, null, false, 252, null);
         }
         break;
      }
      }

   }

   @Override
   public final void onReset() {
      PdfViewModel viewModel = this.pdfViewModel;
      // Both observers use this activity as lifecycle owner, so they deliver the file and error
      // results only while the activity is active and are removed when it is destroyed.
      viewModel.getFileLiveData().observe(this, new EventObserver2(this, 2));
      BaseViewModel baseViewModel = this.pdfViewModel;
      baseViewModel.errorLiveData.observe(this, new ResultObserver(this, 29));
   }

   @Override
   public final ToolbarViews.ToolbarConfig getToolbarConfig() {
      ToolbarViews.ToolbarConfig config = this.createToolbar(this.title);
      GlobalAccess.Companion globalAccess = GlobalAccess.companion;
      // The left cross icon is handled by FinishActivityClickListener. The single right three-dots
      // icon, described by the download-and-share label, goes to OptionsMenuClickListener with 1,
      // while openPdf's error alert uses the same listener with 0.
      ToolbarViews.ToolbarConfig.withLeftIcon(config,
            UiHelpers.getResourceString(globalAccess, R.string.scm_cross_icon,
            "GlobalAccess.getGlobalAp\u2026(R.string.scm_cross_icon)"), new FinishActivityClickListener(this, 0), 1,
            this.getLocalizedString(R.string.ML_Common_PopUP_Close), 0, 16);
      ToolbarViews.ToolbarConfig.withDefaultMargin(config);
      ArrayList<ToolbarViews.ToolbarRightIcon> icons = new ArrayList<>();
      icons.add(new ToolbarViews.ToolbarRightIcon(UiHelpers.getResourceString(globalAccess, R.string.scm_three_dots,
            "GlobalAccess.getGlobalAp\u2026esources.getString(resId)"), new OptionsMenuClickListener(this, 1), 1,
            this.getLocalizedString(R.string.ML_Download_Share_PDF_File),
            ProfileUtils.getResourceInt(globalAccess, R.integer.int_25), 0, 96));
      config.hasRightIcons = true;
      config.rightIcons = icons;
      return config;
   }

   @Override
   public final void onRefresh() {
      // Creates or reuses the PdfViewModel scoped to this activity through ViewModelProvider, so
      // the model survives configuration changes.
      this.pdfViewModel = new ViewModelProvider(this).get(PdfViewModel.class);
   }

   public final View findCachedViewById(int id) {
      LinkedHashMap cache = this.viewCache;
      View view = (View)cache.get(id);
      // Only non-null results are cached, so an id absent from the layout is looked up again on
      // every call.
      if(view == null) {
         view = this.findViewById(id);
         if(view != null) {
            cache.put(id, view);
         } else {
            view = null;
         }
      }

      return view;
   }

   public static final class Companion {
      public final Builder builder(Context context) {
         return new Builder(context);
      }
   }

   public static final class Builder {
      public final Context context;
      public int dataType;
      public String title;
      public String data;

      public Builder(Context context) {
         this.context = context;
         this.dataType = -1;
         this.title = "";
         this.data = "";
      }

      public final void show() {
         int type = this.dataType;
         // Types 1 and 4 need a parseable URL that also converts to a URI, and type 2 needs an
         // existing file. Type 3 and any other value pass unchecked.
         if(type != -1) {
            if(type != 4 && type != 1) {
               if(type == 2 && !(new File(this.data)).exists()) {
                  Toast.makeText(this.context, "Please provide valid file.", Toast.LENGTH_LONG).show();
                  return;
               }
            } else {
               String url = this.data;
               boolean validUrl = false;
               try {
                  // new URL rejects strings without a known protocol, and toURI rejects malformed
                  // ones such as an unescaped space. Either exception marks the url as invalid.
                  new URL(url).toURI();
                  validUrl = true;
               } catch (Exception e) {
                  // not a valid URL
               }

               if(!validUrl) {
                  Toast.makeText(this.context, "Please provide valid url.", Toast.LENGTH_LONG).show();
                  return;
               }
            }

            Intent intent = new Intent(this.context, PDFViewerActivity.class);
            intent.putExtra("com.pelnelio.scm.TITLE", this.title);
            intent.putExtra("com.pelnelio.scm.DATA_TYPE", this.dataType);
            intent.putExtra("com.pelnelio.scm.DATA", this.data);
            // FLAG_ACTIVITY_NEW_TASK lets the builder start the screen from a context that is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
            return;
         }

         // Reached only when dataType is still -1.
         Toast.makeText(this.context,
               "Please provide data using any of method: fromWebUrl, fromLocalFileURI, fromBase64String or fromBase64Url",
               Toast.LENGTH_LONG).show();
      }
   }
}
