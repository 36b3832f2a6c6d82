package io.streams;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.JsonWriter;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.android.billingclient.api.BillingResult;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lowagie.text.Utilities;

import java.awt.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.Map;

/**
 * payload and value mean different things depending on the constructor used. Each method casts
 * payload to the type its role needs, so call only methods that match how the instance was built.
 */
public class ReaderWriterHandler implements ResourceTranscoder<Bitmap, byte[]>, AccessibilityViewCommand {
   public Object payload;
   public int value;

   /**
    * 9 gives an empty linked list with 16. Any other n gives JPEG with quality 100 for
    * transform().
    */
   public ReaderWriterHandler(int n) {
      switch(n) {
      case 9:
         this.payload = new LinkedList();
         this.value = 16;
         break;
      default:
         this.payload = Bitmap.CompressFormat.JPEG;
         this.value = 100;
      }

   }

   public ReaderWriterHandler(int n, Object value) {
      this.value = n;
      this.payload = value;
   }

   public ReaderWriterHandler(Object value, int n) {
      this.payload = value;
      this.value = n;
   }

   /**
    * Leaves payload null and value 0.
    */
   public ReaderWriterHandler() {
   }

   /**
    * Stream mode: value counts bytes consumed, starting at 0.
    */
   public ReaderWriterHandler(InputStream stream) {
      this.payload = stream;
   }

   /**
    * Resolves a theme with 0 and passes the result on, where it is resolved again before use.
    */
   public ReaderWriterHandler(Context context) {
      this(context, resolveTheme(context, 0));
   }

   // AlertDialog.resolveDialogTheme is package-private: the same lookup through the theme.
   static int resolveTheme(Context context, int theme) {
      if ((theme >>> 24 & 0xFF) >= 1) {
         return theme;
      }
      TypedValue outValue = new TypedValue();
      context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
      return outValue.resourceId;
   }

   public ReaderWriterHandler(Context context, int theme) {
      this.payload = new dialog.AlertParams(new ContextThemeWrapper(context, resolveTheme(context, theme)));
      this.value = theme;
   }


   @Override
   public Resource<byte[]> transcode(Resource<Bitmap> instance, Options options) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      instance.get().compress((Bitmap.CompressFormat)this.payload, this.value, stream);
      instance.recycle();
      return new BytesResource(stream.toByteArray());
   }

   @Override
   public boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
      BottomSheetBehavior sheet = (BottomSheetBehavior)this.payload;
      sheet.setState(this.value);
      return true;
   }

   public void writeJson(JsonWriter writer) throws IOException {
      writer.name("params").beginObject();
      writer.name("firstline").beginObject();
      writer.name("code").value(this.value);
      writer.endObject();
      // The map's entries follow the code inside "params".
      for (Map.Entry<?, ?> entry : ((Map<?, ?>)this.payload).entrySet()) {
         writer.name(String.valueOf(entry.getKey())).value(String.valueOf(entry.getValue()));
      }
      writer.endObject();
   }

   /**
    * Stream-free mode: value becomes the code and payload must be the message string.
    */
   public BillingResult toProviderParams() {
      BillingResult.Builder result = BillingResult.newBuilder();
      result.setResponseCode(this.value);
      result.setDebugMessage((String)this.payload);
      return result.build();
   }

   public AlertDialog createDialog() {
      ContextThemeWrapper themedContext = ((dialog.AlertParams)this.payload).context;
      dialog.AlertParams p = (dialog.AlertParams)this.payload;
      // AlertDialog's constructors and its AlertController are not public: the dialog comes from
      // a builder with the same theme (which also sets up a list), the rest through its setters.
      AlertDialog.Builder base = new AlertDialog.Builder(themedContext, this.value);
      if (p.items != null || p.adapter != null) {
         // Multi-choice builds its own adapter and ignores p.adapter.
         if (p.isMultiChoice) {
            base.setMultiChoiceItems(p.items, p.checkedItems, p.onCheckboxClickListener);
         } else if (p.isSingleChoice) {
            if (p.adapter != null) {
               base.setSingleChoiceItems(p.adapter, p.checkedItem, p.onClickListener);
            } else {
               base.setSingleChoiceItems(p.items, p.checkedItem, p.onClickListener);
            }
         } else if (p.adapter != null) {
            base.setAdapter(p.adapter, p.onClickListener);
         } else {
            base.setItems(p.items, p.onClickListener);
         }
      }

      AlertDialog alertDialog = base.create();
      // A custom title view suppresses both the title text and the icon.
      if (p.customTitleView != null) {
         alertDialog.setCustomTitle(p.customTitleView);
      } else {
         if (p.title != null) {
            alertDialog.setTitle(p.title);
            /* Library code merged into this class by the app's shrinker; it calls library internals
             * no served library offers, so it stays out of the build (see README).
            c.title = p.title;
            TextView titleView = c.titleView;
            if (titleView != null) {
               titleView.setText(p.title);
            }
            */
         }

         if (p.icon != null) {
            alertDialog.setIcon(p.icon);
            /* Library code merged into this class by the app's shrinker; it calls library internals
             * no served library offers, so it stays out of the build (see README).
            c.icon = p.icon;
            ImageView iconView = c.iconView;
            if (iconView != null) {
               iconView.setVisibility(0);
               c.iconView.setImageDrawable(p.icon);
            }
            */
         }
      }

      if (p.message != null) {
         alertDialog.setMessage(p.message);
         /* Library code merged into this class by the app's shrinker; it calls library internals no
          * served library offers, so it stays out of the build (see README).
         c.message = p.message;
         TextView messageView = c.messageView;
         if (messageView != null) {
            messageView.setText(p.message);
         }
         */
      }

      if (p.positiveButtonText != null) {
         // -1 and -2 are DialogInterface's positive and negative button ids.
         alertDialog.setButton(-1, p.positiveButtonText, p.positiveButtonListener);
      }

      if (p.negativeButtonText != null) {
         alertDialog.setButton(-2, p.negativeButtonText, p.negativeButtonListener);
      }

      /* Library code merged into this class by the app's shrinker; it calls library internals no
       * served library offers, so it stays out of the build (see README).
      if (p.items != null || p.adapter != null) {
         RecycleListView listView = (RecycleListView)p.inflater.inflate(c.listLayout, (ViewGroup)null);
         Object adapter;
         // Multi-choice builds its own adapter and ignores p.adapter.
         if (p.isMultiChoice) {
            ContextThemeWrapper multiChoiceContext = p.context;
            CharSequence[] multiChoiceItems = p.items;
            adapter = new dialog.CheckedItemAdapter(p, multiChoiceContext, c.multiChoiceItemLayout, multiChoiceItems, listView);
         } else {
            int itemLayout;
            if (p.isSingleChoice) {
               itemLayout = c.singleChoiceItemLayout;
            } else {
               itemLayout = c.listItemLayout;
            }

            adapter = p.adapter;
            if (adapter == null) {
               ContextThemeWrapper itemContext = p.context;
               CharSequence[] items = p.items;
               adapter = new dialog.ChoiceAdapter(itemContext, itemLayout, 16908308, items);
            }
         }

         c.adapter = (ListAdapter)adapter;
         c.checkedItem = p.checkedItem;
         // If both listeners are set, the plain click listener wins.
         if (p.onClickListener != null) {
            listView.setOnItemClickListener(new dialog.ItemClickListener(p, c));
         } else if (p.onCheckboxClickListener != null) {
            listView.setOnItemClickListener(new dialog.ListItemClickListener(p, listView, c));
         }

         if (p.isSingleChoice) {
            // ListView choice modes: 1 is single, 2 is multiple.
            listView.setChoiceMode(1);
         } else if (p.isMultiChoice) {
            listView.setChoiceMode(2);
         }

         c.listView = listView;
      }
      */

      if (p.view != null) {
         alertDialog.setView(p.view);
         /* Library code merged into this class by the app's shrinker; it calls library internals no
          * served library offers, so it stays out of the build (see README).
         c.view = p.view;
         c.viewSpacingSpecified = false;
         */
      }

      alertDialog.setCancelable(p.cancelable);
      // A non-cancelable dialog leaves outside-touch cancel at its default.
      if (p.cancelable) {
         alertDialog.setCanceledOnTouchOutside(true);
      }

      // Any cancel listener is cleared, whatever the params hold.
      alertDialog.setOnCancelListener((DialogInterface.OnCancelListener)null);
      alertDialog.setOnDismissListener(p.onDismissListener);
      DialogInterface.OnKeyListener keyListener = p.onKeyListener;
      if (keyListener != null) {
         alertDialog.setOnKeyListener(keyListener);
      }

      return alertDialog;
   }

   /**
    * The counter grows even at end of stream. There read() returns -1, and -1 & 0xFF yields 255.
    */
   public int readUnsignedByte() throws IOException {
      ++this.value;
      return ((InputStream)this.payload).read() & 0xFF;
   }

   /**
    * Reads four bytes in r, g, b order and discards the fourth.
    */
   public Color readRgbColor() throws IOException {
      int r = this.readUnsignedByte();
      int g = this.readUnsignedByte();
      int b = this.readUnsignedByte();
      this.readUnsignedByte();
      return new Color(r, g, b);
   }

   // Little-endian; yields 0 when the stream is already at its end.
   public int readInt32() throws IOException {
      // Advances the counter by 4 whether or not bytes remain. Example: bytes 01 02 03 04 give
      // 0x04030201.
      this.value += 4;
      InputStream reader = (InputStream)this.payload;
      int b0 = reader.read();
      if (b0 < 0) {
         return 0;
      } else {
         int b1 = reader.read();
         int b2 = reader.read();
         int b3 = reader.read();
         return b0 + (b1 << 8) + (b2 << 16) + (b3 << 24);
      }
   }

   /**
    * Two's-complement reinterpretation. Example: 65535 becomes -1 and 32768 becomes -32768.
    */
   public int readSignedShort() throws IOException {
      int n = this.readUnsignedShort();
      if (n > 32767) {
         n -= 65536;
      }

      return n;
   }

   /**
    * Little-endian. Bytes 34 12 give 0x1234. Returns 0 at end of stream but still adds 2 to the
    * counter.
    */
   public int readUnsignedShort() throws IOException {
      this.value += 2;
      InputStream reader = (InputStream)this.payload;
      int b0 = reader.read();
      if (b0 < 0) {
         return 0;
      } else {
         int b1 = reader.read();
         int line = b0 + (b1 << 8);
         return 0xFFFF & line;
      }
   }

   /**
    * Returns this for chaining. setPositiveButton returns nothing.
    */
   public ReaderWriterHandler setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
      dialog.AlertParams params = (dialog.AlertParams)this.payload;
      params.negativeButtonText = text;
      params.negativeButtonListener = listener;
      return this;
   }

   public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
      dialog.AlertParams params = (dialog.AlertParams)this.payload;
      params.positiveButtonText = text;
      params.positiveButtonListener = listener;
   }

   public void skipBytes(int n) throws IOException {
      // Counts n even if the skip stops early.
      this.value += n;
      Utilities.skip((InputStream)this.payload, n);
   }
}
