/*
 * Starts a banner ad load for a request and reports to the given callback. After
 * zzbbm.zza(context), load checks two flags. When both are true, the load runs as an AdLoadTask on
 * a background executor. Otherwise zzb is called on a new zzbsu directly from the calling thread.
 */
package ads.loader;

import adclient.AdSdkContainer;

import admodel.AdRequest;
import admodel.AdSize;

import adtasks.AdLoadTask;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbm;
import com.google.android.gms.internal.ads.zzbdk;
import com.google.android.gms.internal.ads.zzbsu;

public final class AdLoader {
   public final common.AdConfiguration config;

   public AdLoader(common.AdConfiguration config) {
      this.config = config;
   }

   public static void load(Context context, AdRequest request, FragmentObserver callback) {
      AdSize sizeObj = AdSize.BANNER;
      zzbbm.zza(context);
      // The && stops the second flag from being read when the first is false.
      if ((Boolean)zzbdk.zzj.zze() && ((Boolean)AdSdkContainer.instance.flags.zzb(zzbbm.zzld)).booleanValue()) {
         adutil.BackgroundExecutors.background.execute(new AdLoadTask(context, request, callback, 3));
      } else {
         new zzbsu(context, sizeObj, request.internalRequest, null).zzb(callback);
      }
   }
}
