/*
 * Click action that starts an ACTION_VIEW activity for the update's download URL and then closes
 * the update dialog, unless the update is forced.
 */
package app.ui.screens2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import com.example.baixiaosheng.data.network.PlatformUpdateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class OpenDownloadAction implements Function0 {
   public final PlatformUpdateInfo updateInfo;
   public final boolean forceUpdate;
   public final Context context;
   public final MutableState dialogState;

   public OpenDownloadAction(Context context, MutableState dialogState, PlatformUpdateInfo updateInfo, boolean forceUpdate) {
      this.updateInfo = updateInfo;
      this.forceUpdate = forceUpdate;
      this.context = context;
      this.dialogState = dialogState;
   }

   @Override
   public final Object invoke() {
      String downloadUrl = this.updateInfo.getDownloadUrl();
      if (downloadUrl != null) {
         // a blank URL counts as no URL
         if (StringsKt.isBlank(downloadUrl)) {
            downloadUrl = null;
         }

         if (downloadUrl != null) {
            // Uri.parse does not validate the text, so a malformed URL reaches startActivity as it
            // is. If no activity can handle the intent, startActivity throws
            // ActivityNotFoundException.
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
         }
      }

      // A forced update leaves dialogState as it is, so this button does not close the dialog.
      // Otherwise the state is set to false whether or not a URL was opened.
      if (!this.forceUpdate) {
         this.dialogState.setValue(Boolean.FALSE);
      }

      return Unit.INSTANCE;
   }
}
