/*
 * Holds three untyped slots (first, second, third) and a kind code, and serves many unrelated
 * roles through its constructors. These roles include image header probing from a file descriptor,
 * size reporting for an extended floating action button, clip content info and a WorkScheduler
 * factory. They also include response forwarding, object-pool acquire and release, text and number
 * run builders, a sorted score list and a BackendContext builder. Each method casts the slots to
 * what its own role needs, so a method works only on an instance built for that role.
 */
package app.database;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.callbacks.FetchRequest;
import app.callbacks.ResponseListener;
import app.callbacks.ServiceClient;

import back.Api33BackCallback;
import back.Api34BackCallback;
import back.BackHandler;

import buffers.BufferPool;

import checks.Arguments;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.pelrerel.easyaccountskt.database.AppDatabase_Impl;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import common.Holder;

import engine.Job;
import engine.JobCallback;

import events.Priority;

import eventstore.EventStore;

import fab.ExtendedSize;

import imageheader.HeaderParser;

import inject.ComponentFactory;

import input.ContentInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pooling.ObjectFactory;
import pooling.Poolable;
import pools.ObjectPool;
import provision.InstanceProvider;
import requests.ResourceCallback;
import sizing.SizeSource;
import streams.BufferedStream;
import streams.ImageReader;
import transport.BackendContext;
import util.DateConverter;
import util.PoolResetter;
import workscheduler.WorkScheduler;
import workscheduler.WorkSchedulerConfig;

public final class MultiTypeHolder2 implements ExtendedSize, ImageReader, ContentInfo, ComponentFactory, ResponseListener {
    public Object first;
    public final int kind;
    public Object second;
    public Object third;

    /**
     * All three slots start null and must be set before any method that reads them, as build()
     * does after setBackendName.
     */
    public MultiTypeHolder2(int kind, boolean flag) {
        this.kind = kind;
    }

    public static void requireBelowApi29() {
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    @Override
    public Uri getUri() {
        return (Uri) this.first;
    }

    @Override
    public int getOrientation() throws IOException {
        // Tries each header parser in list order and returns the first orientation other than -1;
        // an empty list, or no parser able to tell, gives -1.
        com.bumptech.glide.load.data.h_2 rewinder = (com.bumptech.glide.load.data.h_2) this.third;
        BufferPool pool = (BufferPool) this.first;
        ArrayList list = (ArrayList) this.second;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) list.get(i);
            BufferedStream stream = null;
            int orientation;
            try {
                // Each parser gets its own buffered stream over the file descriptor, released on
                // every exit; an exception from one parser is rethrown after cleanup, so it ends
                // the whole search.
                stream = new BufferedStream(new FileInputStream(rewinder.e().getFileDescriptor()), pool);
                orientation = parser.getOrientation(stream, pool);
            } catch (Throwable th) {
                if (stream != null) {
                    stream.release();
                }
                rewinder.e();
                throw th;
            }
            stream.release();
            rewinder.e();
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    @Override
    public void requestPermission() {
    }

    @Override
    public Uri getContentUri() {
        return (Uri) this.third;
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        // Decodes straight from the held descriptor; the options pass through unchanged, so a
        // caller can set inJustDecodeBounds to read only the bounds.
        return BitmapFactory.decodeFileDescriptor(
                ((com.bumptech.glide.load.data.h_2) this.third).e().getFileDescriptor(), null, options);
    }

    @Override
    public int getMaxWidthSpec() {
        return ((ExtendedFloatingActionButton) this.third).R;
    }

    @Override
    public Object getPlatformInfo() {
        return null;
    }

    @Override
    public void onLoadFailed(String source, int status, IOException exception, byte[] body, Map headers) {
        // Kind 10 reports an upload response with true as the first argument and the list from
        // second; every other kind treats second as the FetchRequest. Both take first as the
        // string.
        switch (this.kind) {
            case 10:
                ArrayList list = (ArrayList) this.second;
                ((ServiceClient) this.third).onUploadResponse(true, status, exception, body, (String) this.first, list);
                break;
            default:
                FetchRequest request = (FetchRequest) this.second;
                ((ServiceClient) this.third).onFetchResponse((String) this.first, status, exception, body, request);
                break;
        }
    }

    @Override
    public ImageHeaderParser$ImageType getImageType() throws IOException {
        // The same search as getOrientation, but a result counts only when it is not UNKNOWN; an
        // empty parser list returns UNKNOWN.
        com.bumptech.glide.load.data.h_2 rewinder = (com.bumptech.glide.load.data.h_2) this.third;
        BufferPool pool = (BufferPool) this.first;
        ArrayList list = (ArrayList) this.second;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) list.get(i);
            BufferedStream stream = null;
            ImageHeaderParser$ImageType imageType;
            try {
                stream = new BufferedStream(new FileInputStream(rewinder.e().getFileDescriptor()), pool);
                imageType = parser.getType(stream);
            } catch (Throwable th) {
                if (stream != null) {
                    stream.release();
                }
                rewinder.e();
                throw th;
            }
            stream.release();
            rewinder.e();
            if (imageType != ImageHeaderParser$ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.second;
    }

    @Override
    public int getHeight() {
        // Three cases on b0: -1 asks the SizeSource in first, 0 or -2 use the measured height of
        // the button held by the Holder in second, and any other value is returned as is, e.g. 120
        // gives 120.
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.third;
        int height = button.b0;
        return height == -1
                ? ((SizeSource) this.first).getHeight()
                : (height == 0 || height == -2)
                        ? ((ExtendedFloatingActionButton) ((Holder) this.second).value).getMeasuredHeight()
                        : height;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.third;
        // A 0 in a0 or b0 becomes -2, the platform's WRAP_CONTENT, so the params never carry a
        // zero size; every other value passes through unchanged.
        return new ViewGroup.LayoutParams(button.a0 == 0 ? -2 : button.a0, button.b0 == 0 ? -2 : button.b0);
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.third;
        int width = button.a0;
        // Follows getHeight with a0 in place of b0, except that the 0 or -2 case asks the Holder
        // for its width directly.
        return width == -1 ? ((SizeSource) this.first).getWidth() : (width == 0 || width == -2) ? ((Holder) this.second).getWidth() : width;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public int getMinWidthSpec() {
        return ((ExtendedFloatingActionButton) this.third).Q;
    }

    public boolean release(Object instance) {
        // Poolable instances are marked released before the pool takes them back, which pairs with
        // acquire() clearing the flag.
        if (instance instanceof Poolable) {
            Poolable poolable = (Poolable) instance;
            poolable.getState().released = true;
        }
        // Unless the resetter's kind is 8, the instance is treated as a List and cleared so that
        // pooled lists come back empty; with kind 8 it is returned unchanged.
        switch (((PoolResetter) this.second).kind) {
            case 8:
                break;
            default:
                ((List) instance).clear();
                break;
        }
        return ((ObjectPool) this.third).release(instance);
    }

    @Override
    public Object get() {
        // first must be a Holder of a Context, second an event store provider and third a
        // DateConverter that serves as the config provider; each call builds a new WorkScheduler.
        Context context = (Context) ((Holder) this.first).value;
        EventStore eventStore = (EventStore) ((InstanceProvider) this.second).get();
        WorkSchedulerConfig config = (WorkSchedulerConfig) ((DateConverter) this.third).get();
        return new WorkScheduler(context, eventStore, config);
    }

    public Object acquire() {
        // Reuses a pooled instance when one is available; otherwise it asks the factory in first
        // for a new one and logs the creation when verbose logging is on for the FactoryPools tag.
        Object instance = ((ObjectPool) this.third).acquire();
        if (instance == null) {
            instance = ((ObjectFactory) this.first).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + instance.getClass());
            }
        }
        if (instance instanceof Poolable) {
            ((Poolable) instance).getState().released = false;
        }
        return instance;
    }

    public void setBackendName(String str) {
        // A null name throws here instead of showing up later as a missing property in build().
        if (str == null) {
            throw new NullPointerException("Null backendName");
        }
        this.first = str;
    }

    public void useFloat(float amount) {
        // Merges consecutive amounts into one running total: third holds that total, which also
        // sits as the last element of the list in first. Adding 2 then 3 leaves one entry of 5.0,
        // and a later -5 brings it to 0, which removes the entry and clears third so that the next
        // amount starts a new one. Zero amounts are ignored.
        if (amount != 0.0f) {
            Float current = (Float) this.third;
            ArrayList list = (ArrayList) this.first;
            if (current != null) {
                this.third = new Float(((Float) this.third).floatValue() + amount);
                if (((Float) this.third).floatValue() != 0.0f) {
                    list.set(list.size() - 1, (Float) this.third);
                } else {
                    list.remove(list.size() - 1);
                    this.third = null;
                }
            } else {
                Float boxed = new Float(amount);
                this.third = boxed;
                list.add(boxed);
            }
            // Clearing second ends any text run begun by appendString, so text that follows a
            // number starts a new list entry.
            this.second = null;
        }
    }

    /**
     * Keeps three parallel lists in step: labels in first, scores in third, secondary scores in
     * second, all ordered by score and then by secondary score, ascending. The scan stops at the
     * first larger entry, so a tie goes after the entries equal to it: for scores 1 and 3, a new 3
     * with an equal secondary score lands at index 2.
     */
    public void insertSorted(double score, String label, double secondaryScore) {
        ArrayList list = (ArrayList) this.first;
        ArrayList list2 = (ArrayList) this.third;
        ArrayList list3 = (ArrayList) this.second;
        int i = 0;
        while (true) {
            if (i >= list.size()) {
                break;
            }
            double dDoubleValue = ((Double) list2.get(i)).doubleValue();
            double dDoubleValue2 = ((Double) list3.get(i)).doubleValue();
            if (score < dDoubleValue || dDoubleValue == score && secondaryScore < dDoubleValue2) {
                break;
            }
            i++;
        }
        list.add(i, label);
        list2.add(i, Double.valueOf(score));
        list3.add(i, Double.valueOf(secondaryScore));
    }

    public BackendContext build() {
        String str = "";
        // Gathers every missing required field before throwing, so a builder with neither field
        // set fails with both backendName and priority listed; second may stay null and is passed
        // through as the byte array.
        if (((String) this.first) == null) {
            str = " backendName";
        }
        if (((Priority) this.third) == null) {
            str = str.concat(" priority");
        }
        if (str.isEmpty()) {
            return new BackendContext((String) this.first, (byte[]) this.second, (Priority) this.third);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public void appendString(String str) {
        // Extends the current text run: second holds the run and mirrors the last list element,
        // which the value built from it and str replaces; with no run open, str starts a new
        // entry. Empty strings change nothing, and third is cleared so that the next number starts
        // a new entry.
        if (str.length() > 0) {
            if (((String) this.second) != null) {
                String joined = androidx.concurrent.futures.a_2.p(new StringBuilder(), (String) this.second, str);
                this.second = joined;
                ArrayList list = (ArrayList) this.first;
                list.set(list.size() - 1, joined);
            } else {
                this.second = str;
                ArrayList list2 = (ArrayList) this.first;
                list2.add(str);
            }
            this.third = null;
        }
    }

    public MultiTypeHolder2(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
    }

    public MultiTypeHolder2(Object obj, Object obj2, Object obj3, int kind, boolean flag) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public MultiTypeHolder2(boolean flag) {
        this.kind = 1;
    }

    public MultiTypeHolder2(AppDatabase_Impl appDatabase_Impl) {
        this.kind = 0;
        this.first = appDatabase_Impl;
        this.second = new EntityInsertionAdapter(appDatabase_Impl, 19);
        this.third = new DeleteStatement(appDatabase_Impl, 26);
    }

    public MultiTypeHolder2(BackHandler backHandler, View view) {
        this.kind = 3;
        int sdk = Build.VERSION.SDK_INT;
        // first holds a back callback only on API 33 and above, using the API 34 variant when it
        // is available; below 33 it stays null.
        this.first = sdk >= 34 ? new Api34BackCallback() : sdk >= 33 ? new Api33BackCallback() : null;
        this.second = backHandler;
        this.third = view;
    }

    public MultiTypeHolder2(int kind) {
        this.kind = kind;
        // Kind 13 gets the three lists that insertSorted works on; any other kind gets only the
        // list in first, which useFloat and appendString build on.
        switch (kind) {
            case 13:
                this.first = new ArrayList();
                this.second = new ArrayList();
                this.third = new ArrayList();
                break;
            default:
                this.first = new ArrayList();
                break;
        }
    }

    public MultiTypeHolder2(ParcelFileDescriptor parcelFileDescriptor, ArrayList list, BufferPool pool) {
        this.kind = 5;
        // A null pool or list fails right away; the descriptor itself is not checked before it is
        // wrapped for the image methods.
        Arguments.requireNonNull(pool, "Argument must not be null");
        this.first = pool;
        Arguments.requireNonNull(list, "Argument must not be null");
        this.second = list;
        this.third = new com.bumptech.glide.load.data.h_2(parcelFileDescriptor);
    }

    public MultiTypeHolder2(Job job, ResourceCallback callback, JobCallback jobCallback) {
        this.kind = 4;
        this.third = job;
        this.second = callback;
        this.first = jobCallback;
    }
}
