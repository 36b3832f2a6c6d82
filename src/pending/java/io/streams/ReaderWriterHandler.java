package io.streams;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.JsonWriter;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController.RecycleListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.Map;

import resources.BitmapResource;

import viewactions.ResourceTransformation;

/**
 * payload and value mean different things depending on the constructor used. Each method casts
 * payload to the type its role needs, so call only methods that match how the instance was built.
 */
public class ReaderWriterHandler implements transcode.ImageEncoder, adutil.JsonSerializable, ResourceTransformation {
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
      this(context, dialog.AlertDialog.resolveTheme(context, 0));
   }

   public ReaderWriterHandler(Context context, int theme) {
      this.payload = new dialog.AlertParams(new ContextThemeWrapper(context, dialog.AlertDialog.resolveTheme(context, theme)));
      this.value = theme;
   }


   @Override
   public BitmapResource transform(BitmapResource instance, loading.ResourceOptions options) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      ((Bitmap)instance.get()).compress((Bitmap.CompressFormat)this.payload, this.value, stream);
      instance.recycle();
      return new bytes.ByteArrayResource(stream.toByteArray());
   }

   @Override
   public boolean onClick(View v) {
      BottomSheetBehavior sheet = (BottomSheetBehavior)this.payload;
      sheet.I(this.value);
      return true;
   }

   @Override
   public void writeJson(JsonWriter writer) throws IOException {
      writer.name("params").beginObject();
      writer.name("firstline").beginObject();
      writer.name("code").value(this.value);
      writer.endObject();
      adutil.JsonMaps.writeMap(writer, (Map)this.payload);
      writer.endObject();
   }

   /**
    * Stream-free mode: value becomes the code and payload must be the message string.
    */
   public common.BillingResult toProviderParams() {
      common.BillingResult result = new common.BillingResult();
      result.code = this.value;
      result.message = (String)this.payload;
      return result;
   }

   public dialog.AlertDialog createDialog() {
      ContextThemeWrapper themedContext = ((dialog.AlertParams)this.payload).context;
      dialog.AlertDialog alertDialog = new dialog.AlertDialog(themedContext, this.value);
      dialog.AlertParams p = (dialog.AlertParams)this.payload;
      dialog.AlertController c = alertDialog.controller;
      // A custom title view suppresses both the title text and the icon.
      if (p.customTitleView != null) {
         c.customTitleView = p.customTitleView;
      } else {
         if (p.title != null) {
            c.title = p.title;
            TextView titleView = c.titleView;
            if (titleView != null) {
               titleView.setText(p.title);
            }
         }

         if (p.icon != null) {
            c.icon = p.icon;
            ImageView iconView = c.iconView;
            if (iconView != null) {
               iconView.setVisibility(0);
               c.iconView.setImageDrawable(p.icon);
            }
         }
      }

      if (p.message != null) {
         c.message = p.message;
         TextView messageView = c.messageView;
         if (messageView != null) {
            messageView.setText(p.message);
         }
      }

      if (p.positiveButtonText != null) {
         // -1 and -2 are DialogInterface's positive and negative button ids.
         c.setButton(-1, p.positiveButtonText, p.positiveButtonListener);
      }

      if (p.negativeButtonText != null) {
         c.setButton(-2, p.negativeButtonText, p.negativeButtonListener);
      }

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

      if (p.view != null) {
         c.view = p.view;
         c.viewSpacingSpecified = false;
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
   public drawing.Color2 readRgbColor() throws IOException {
      int r = this.readUnsignedByte();
      int g = this.readUnsignedByte();
      int b = this.readUnsignedByte();
      this.readUnsignedByte();
      return new drawing.Color2(r, g, b);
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
      drawing.PageSize.skip((InputStream)this.payload, n);
   }
}
