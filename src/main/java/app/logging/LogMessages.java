/*
 * Static helpers that build strings, write them to the Android log and fill views, plus a few
 * small math, map and binder utilities. Many methods take a caller-owned StringBuilder, append to
 * it in place, and then return its text, log it or show it in a TextView. The appended text stays
 * in that builder afterwards, so a caller that reuses a builder carries the earlier content into
 * the next call. The class holds no state of its own, and no method depends on another being
 * called first.
 */
package app.logging;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flutterwave.raveandroid.data.events.FeeDisplayResponseEvent;
import com.flutterwave.raveandroid.rave_logger.Event;
import com.flutterwave.raveandroid.rave_presentation.data.events.ErrorEvent;
import com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse;
import com.southmovies.dubbedinhindi.Activity.AppLanguage;
import com.southmovies.dubbedinhindi.Activity.KidsDetails;
import com.southmovies.dubbedinhindi.Activity.MovieDetails;
import com.southmovies.dubbedinhindi.Model.DownloadVideoItem;
import com.southmovies.dubbedinhindi.Model.SearchModel.Video;
import com.southmovies.dubbedinhindi.Model.SectionChannelModel.Datum;
import com.southmovies.dubbedinhindi.Model.SectionDetailModel.GetRelatedVideo;
import com.southmovies.dubbedinhindi.Model.SectionListModel.ContinueWatching;
import com.southmovies.dubbedinhindi.Model.VideoModel.Result;

import e.b0.a.h.y;
import e.c0.a.u_2;
import e.l.b.c.z0;
import e.l.b.e.k.a.bg;
import e.l.b.e.k.a.m90;
import e.l.b.e.k.a.rr1;
import e.l.b.e.k.a.x40;
import e.u.a.g_2;
import e.v.a.a.s4;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import m.a.a.l.c;

import org.conscrypt.OpenSSLProvider;
import org.xmlpull.v1.XmlPullParser;

import p.s.b.i_2;

/**
 * Holds only static methods and no fields, so every call works on its arguments alone.
 */
public class LogMessages {

    /**
     * Logs the whole builder, not just input, at error level. If the builder already held "id=",
     * then input "5" logs "id=5", and the builder keeps "id=5" for the next append.
     */
    public static void logAppend(StringBuilder builder, String input, String tag) {
        builder.append(input);
        Log.e(tag, builder.toString());
    }

    public static String appendVideoType(Result result, StringBuilder builder) {
        builder.append(result.getVideoType());
        return builder.toString();
    }

    public static void appendFour(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static String appendLookup(y lookup, String key, StringBuilder builder) {
        builder.append(lookup.c(key));
        return builder.toString();
    }

    /**
     * The provider value is the builder's full content, so any earlier text comes first. An empty
     * builder with "Alg." and "Impl" stores "Alg.Impl" under key. As a java.security.Provider, put
     * replaces any earlier value under the same key.
     */
    public static void putProviderEntry(StringBuilder builder, String algorithm, String className, OpenSSLProvider provider, String key) {
        builder.append(algorithm);
        builder.append(className);
        provider.put(key, builder.toString());
    }

    public static String appendLookupDefault(y lookup, StringBuilder builder) {
        builder.append(lookup.b());
        return builder.toString();
    }

    /**
     * getMessage can be null for exceptions built without a message, and then the literal text
     * "null" is appended and logged.
     */
    public static void logThrowableMessage(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        Log.e(tag, builder.toString());
    }

    public static String appendObjectPair(c object, StringBuilder builder, String first, String second) {
        builder.append(object.toString());
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static void addAllToSet(HashSet set, String a, String b, String c, String d) {
        set.add(a);
        set.add(b);
        set.add(c);
        set.add(d);
    }

    /**
     * The simple name is written twice, around first. String.class with " vs " and "!" appends
     * "String vs String!".
     */
    public static String appendSimpleNames(Class type, StringBuilder builder, String first, String second) {
        builder.append(type.getSimpleName());
        builder.append(first);
        builder.append(type.getSimpleName());
        builder.append(second);
        return builder.toString();
    }

    public static void logListSize(List list, StringBuilder builder, String tag) {
        builder.append(list.size());
        Log.e(tag, builder.toString());
    }

    /**
     * Java string concatenation writes the int in decimal, so "page" and 3 give "page3".
     */
    public static String concatWithInt(String text, int value) {
        return text + value;
    }

    /**
     * getData() and its charge code must be non-null, or this throws NullPointerException. A null
     * code only makes equals return false.
     */
    public static boolean isChargeCodeEqual(RequeryResponse response, String code) {
        return response.getData().getChargeResponseCode().equals(code);
    }

    /**
     * The text is set before the drawable is loaded, so if the drawable id is invalid and
     * Resources throws NotFoundException, the TextView has already been updated.
     */
    public static Drawable setTextAndGetDrawable(Activity activity, int labelRes, StringBuilder builder, TextView textView, int drawableRes) {
        builder.append(activity.getResources().getString(labelRes));
        textView.setText(builder.toString());
        return activity.getResources().getDrawable(drawableRes);
    }

    /**
     * The binder must be read before recycle(), because the parcel returns to the pool and must
     * not be touched after that. Callers must not use the parcel once this returns.
     */
    public static e.l.b.e.h.a readBinderAndRecycle(Parcel parcel) {
        e.l.b.e.h.a stub = e.l.b.e.h.a.a_2.l2(parcel.readStrongBinder());
        parcel.recycle();
        return stub;
    }

    public static String concatThree(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Unlike readBinderAndRecycle, this does not recycle the parcel, so its owner still has to
     * release it.
     */
    public static e.l.b.e.h.a readBinderAndWrite(Parcel parcel, Parcel reply) {
        e.l.b.e.h.a stub = e.l.b.e.h.a.a_2.l2(parcel.readStrongBinder());
        bg.b(reply);
        return stub;
    }

    public static String concatFourMixed(String a, int b, String c, int d) {
        // The leading String makes every + a concatenation from left to right, so the ints are
        // joined, not added. For example, "x", 1, "y", 2 gives "x1y2".
        return a + b + c + d;
    }

    /**
     * The long is concatenated as decimal text between prefix and suffix before the combined
     * message and throwable are passed to x40.a.
     */
    public static x40 createErrorWithMessage(String prefix, long value, String suffix, Throwable throwable) {
        return x40.a(prefix + value + suffix, throwable);
    }

    /**
     * Concatenation runs left to right from a String, so the ints are joined as text: "a", 1, "b",
     * 2, "c" gives "a1b2c".
     */
    public static String concatFive(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    public static e.c0.a.y buildRequestWithInt(int request, int value) {
        e.c0.a.y builder = u_2.d().e(request);
        builder.d(value);
        return builder;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static Object decodeLookupText(y lookup, StringBuilder builder) {
        builder.append(lookup.b());
        return g_2.b(builder.toString());
    }

    /**
     * The fragment is written through String.valueOf, so its toString() is used, or "null" if it
     * is null.
     */
    public static String concatFragment(String a, Fragment fragment, String b) {
        return a + fragment + b;
    }

    /**
     * Counts from the end with index 1 as the last element. With 5 elements, index 2 returns
     * element 3. Index 0 asks for get(size) and index above size asks for a negative position, and
     * both throw IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int index) {
        return list.get(list.size() - index);
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    /**
     * capacity only sizes the initial buffer, and the builder grows past it as needed. A negative
     * capacity throws NegativeArraySizeException.
     */
    public static String buildStringInt(int capacity, String first, int value) {
        return new StringBuilder(capacity).append(first).append(value).toString();
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Plain int addition wraps on overflow without an error. Integer.MAX_VALUE plus 1 plus 0 plus
     * 0 gives Integer.MIN_VALUE.
     */
    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static String concatFourStrings(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String buildStringMixed(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String concatFiveStrings(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String buildStringLong(int capacity, String prefix, long value, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix).toString();
    }

    /**
     * A Class converts through toString, so String.class appears as "class java.lang.String" after
     * the prefix.
     */
    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    public static String newBuilderSized(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    /**
     * Returns a fresh Bundle with exactly one string entry.
     */
    public static Bundle createStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    /**
     * The int is appended as decimal digits and then text is appended. 12 and "px" add "12px".
     */
    public static String appendIntAndString(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String appendLabel(e.l.e.g0.a item, StringBuilder builder) {
        builder.append(item.l());
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendObjectThenTwo(s4 object, StringBuilder builder, String first, String second) {
        builder.append(object.toString());
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendDownloadId(DownloadVideoItem item, StringBuilder builder) {
        builder.append(item.getId());
        return builder.toString();
    }

    public static String appendFourStrings(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    public static String appendVideoId(Video video, StringBuilder builder) {
        builder.append(video.getId());
        return builder.toString();
    }

    /**
     * The parser's position description comes first and the caller's text after it, which puts the
     * location at the front of the message.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String text) {
        builder.append(parser.getPositionDescription());
        builder.append(text);
        return builder.toString();
    }

    public static String appendVideo320(Video video, StringBuilder builder) {
        builder.append(video.getVideo320());
        return builder.toString();
    }

    /**
     * Arrays.copyOf cuts args to count or pads the end with nulls, which the format prints as
     * "null". A negative count throws NegativeArraySizeException, and more format specifiers than
     * supplied values throws MissingFormatArgumentException. The text is passed to i_2.e and also
     * returned.
     */
    public static String formatArgsAndLog(Object[] args, int count, String format, String tag) {
        String formatted = String.format(format, Arrays.copyOf(args, count));
        i_2.e(formatted, tag);
        return formatted;
    }

    public static String appendSearchVideoType(Video video, StringBuilder builder) {
        builder.append(video.getVideoType());
        return builder.toString();
    }

    /**
     * Returns the builder itself rather than its text, so the caller can keep appending.
     */
    public static StringBuilder newBuilderMixed(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    /**
     * Multiplies before dividing, and int division truncates toward zero: 7, 3, 2, 1 gives 21 / 2
     * = 10, then 11. Dividing first would give 7 / 2 * 3 + 1 = 10. A divisor of 0 throws
     * ArithmeticException, and base * multiplier can overflow before the division.
     */
    public static int computeScaled(int base, int multiplier, int divisor, int offset) {
        return base * multiplier / divisor + offset;
    }

    public static StringBuilder newBuilderWithLong(int capacity, String prefix, long value, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix);
    }

    /**
     * Shifts base by offset, scales it and then moves it to origin: 5, 2, 1.5, 10 gives (5 - 2) *
     * 1.5 + 10 = 14.5.
     */
    public static float scaleOffset(float base, float offset, float scale, float origin) {
        return (base - offset) * scale + origin;
    }

    public static String appendDatumId(Datum datum, StringBuilder builder) {
        builder.append(datum.getId());
        return builder.toString();
    }

    public static StringBuilder newBuilderFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    /**
     * Float division by zero does not throw. It yields Infinity, or NaN when base equals offset.
     * 5, 1, 2, 3 gives (5 - 1) / 2 + 3 = 5.
     */
    public static float divideOffset(float base, float offset, float divisor, float origin) {
        return (base - offset) / divisor + origin;
    }

    public static String appendDatumVideo320(Datum datum, StringBuilder builder) {
        builder.append(datum.getVideo320());
        return builder.toString();
    }

    /**
     * visibility is passed straight to setVisibility. The returned builder is new, starts with
     * text and has no link to the layout.
     */
    public static StringBuilder hideLayoutAndBuild(LinearLayout layout, int visibility, String text) {
        layout.setVisibility(visibility);
        return new StringBuilder().append(text);
    }

    /**
     * Wraps message in an ErrorEvent and returns only the Event that getEvent() produces.
     */
    public static Event createErrorEvent(String message) {
        return new ErrorEvent(message).getEvent();
    }

    public static String appendDatumVideoType(Datum datum, StringBuilder builder) {
        builder.append(datum.getVideoType());
        return builder.toString();
    }

    /**
     * Logs through m90.e and returns the RemoteException without throwing it, so the caller must
     * throw it for it to take effect.
     */
    public static RemoteException remoteExceptionWithLog(String message, Throwable throwable) {
        m90.e(message, throwable);
        return new RemoteException();
    }

    /**
     * Resources.getDrawable throws NotFoundException for an unknown id, and the background is then
     * left unchanged.
     */
    public static void setBackgroundFromResource(Activity activity, int drawableRes, TextView textView) {
        textView.setBackground(activity.getResources().getDrawable(drawableRes));
    }

    public static String appendRelatedId(GetRelatedVideo relatedVideo, StringBuilder builder) {
        builder.append(relatedVideo.getId());
        return builder.toString();
    }

    /**
     * Same pattern as hideLayoutAndBuild, but for a TextView.
     */
    public static StringBuilder hideViewAndBuild(TextView textView, int visibility, String text) {
        textView.setVisibility(visibility);
        return new StringBuilder().append(text);
    }

    /**
     * The resource string is added to whatever the builder already holds, and the combined text
     * replaces the TextView's text.
     */
    public static void setTextFromActivityResource(Activity activity, int labelRes, StringBuilder builder, TextView textView) {
        builder.append(activity.getResources().getString(labelRes));
        textView.setText(builder.toString());
    }

    public static String appendRelatedVideo320(GetRelatedVideo relatedVideo, StringBuilder builder) {
        builder.append(relatedVideo.getVideo320());
        return builder.toString();
    }

    public static StringBuilder newBuilderFrom(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * The drawable is loaded through the AppLanguage instance's own Resources.
     */
    public static void setBackgroundFromLanguage(AppLanguage language, int drawableRes, TextView textView) {
        textView.setBackground(language.getResources().getDrawable(drawableRes));
    }

    public static String appendDetailId(com.southmovies.dubbedinhindi.Model.SectionDetailModel.Result result, StringBuilder builder) {
        builder.append(result.getId());
        return builder.toString();
    }

    /**
     * The int is written in decimal between prefix and suffix, and the builder is returned open
     * for more appends.
     */
    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static void setTextFromKidsDetails(KidsDetails details, int labelRes, StringBuilder builder, TextView textView) {
        builder.append(details.getResources().getString(labelRes));
        textView.setText(builder.toString());
    }

    public static String appendDetailLandscape(com.southmovies.dubbedinhindi.Model.SectionDetailModel.Result result, StringBuilder builder) {
        builder.append(result.getLandscape());
        return builder.toString();
    }

    public static StringBuilder newBuilderMixedTwo(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static void setTextFromMovieDetails(MovieDetails details, int labelRes, StringBuilder builder, TextView textView) {
        builder.append(details.getResources().getString(labelRes));
        textView.setText(builder.toString());
    }

    public static String appendDetailName(com.southmovies.dubbedinhindi.Model.SectionDetailModel.Result result, StringBuilder builder) {
        builder.append(result.getName());
        return builder.toString();
    }

    public static StringBuilder newBuilderWithLong2(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static void setTextFromLookup(y lookup, String key, StringBuilder builder, TextView textView) {
        builder.append(lookup.c(key));
        textView.setText(builder.toString());
    }

    public static String appendDetailTypeId(com.southmovies.dubbedinhindi.Model.SectionDetailModel.Result result, StringBuilder builder) {
        builder.append(result.getTypeId());
        return builder.toString();
    }

    /**
     * The StringBuilder(String) constructor throws NullPointerException for a null prefix, while
     * newBuilderConcat appends "null" for it.
     */
    public static StringBuilder newBuilderFromTwo(String prefix, String value) {
        return new StringBuilder(prefix).append(value);
    }

    public static void logLookup(y lookup, String key, StringBuilder builder, String tag) {
        builder.append(lookup.c(key));
        Log.e(tag, builder.toString());
    }

    public static String appendDetailVideoType(com.southmovies.dubbedinhindi.Model.SectionDetailModel.Result result, StringBuilder builder) {
        builder.append(result.getVideoType());
        return builder.toString();
    }

    /**
     * append(String) writes "null" for a null argument, so this tolerates null prefix and value.
     */
    public static StringBuilder newBuilderConcat(String prefix, String value) {
        return new StringBuilder().append(prefix).append(value);
    }

    public static void appendLookupAndSuffix(y lookup, StringBuilder builder, String suffix) {
        builder.append(lookup.b());
        builder.append(suffix);
    }

    /**
     * String.valueOf turns null into "null", so null with 2 returns 6, while "abc" with 2 returns
     * 5.
     */
    public static int lengthPlusInt(String value, int delta) {
        return String.valueOf(value).length() + delta;
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * getCanonicalName returns null for anonymous and local classes, and then "null" is appended
     * before text.
     */
    public static void appendCanonicalName(Class type, StringBuilder builder, String text) {
        builder.append(type.getCanonicalName());
        builder.append(text);
    }

    public static String appendWatchingCategory(ContinueWatching watching, StringBuilder builder) {
        builder.append(watching.getCategoryId());
        return builder.toString();
    }

    public static StringBuilder newBuilderFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static void logExceptionMessage(Exception exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        Log.e(tag, builder.toString());
    }

    public static String appendWatchingId(ContinueWatching watching, StringBuilder builder) {
        builder.append(watching.getId());
        return builder.toString();
    }

    /**
     * Logs the two pairs in order as separate error lines, then returns a new builder that starts
     * with text.
     */
    public static StringBuilder logPairsAndBuild(String firstPrefix, String firstValue, String firstTag, String secondPrefix, String secondValue, String secondTag, String text) {
        Log.e(firstTag, firstPrefix + firstValue);
        Log.e(secondTag, secondPrefix + secondValue);
        return new StringBuilder().append(text);
    }

    public static Event createFeeEvent(boolean displayFee) {
        return new FeeDisplayResponseEvent(displayFee).getEvent();
    }

    public static String appendWatchingLandscape(ContinueWatching watching, StringBuilder builder) {
        builder.append(watching.getLandscape());
        return builder.toString();
    }

    /**
     * Inflates with the parent's context. When attachToRoot is true and root is not null, the view
     * is added to root and root is returned instead of the inflated view.
     */
    public static View inflateLayout(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    public static void logConcatInt(String prefix, int value, String tag) {
        Log.e(tag, prefix + value);
    }

    public static String appendWatchingName(ContinueWatching watching, StringBuilder builder) {
        builder.append(watching.getName());
        return builder.toString();
    }

    /**
     * Logs the caller's builder after appending the int, then returns a separate new builder. The
     * original keeps the appended value.
     */
    public static StringBuilder logAndNewBuilder(StringBuilder builder, int value, String tag, String text) {
        builder.append(value);
        Log.e(tag, builder.toString());
        return new StringBuilder().append(text);
    }

    /**
     * The tag goes first and the joined prefix and value second in the call to rr1.e.
     */
    public static void reportConcatInt(String prefix, int value, String tag) {
        rr1.e(tag, prefix + value);
    }

    public static String appendWatchingVideo320(ContinueWatching watching, StringBuilder builder) {
        builder.append(watching.getVideo320());
        return builder.toString();
    }

    public static StringBuilder logAndNewBuilderStr(StringBuilder builder, String value, String tag, String text) {
        builder.append(value);
        Log.e(tag, builder.toString());
        return new StringBuilder().append(text);
    }

    /**
     * The exception is joined through its toString, which gives its class name and, if present,
     * its message.
     */
    public static void logConcatException(String prefix, Exception exception, String tag) {
        Log.e(tag, prefix + exception);
    }

    public static String appendWatchingVideoType(ContinueWatching watching, StringBuilder builder) {
        builder.append(watching.getVideoType());
        return builder.toString();
    }

    /**
     * Stores the two entries in order, so if keyOne equals keyTwo the second value replaces the
     * first. Returns a new empty builder.
     */
    public static StringBuilder putTwoProviderEntries(OpenSSLProvider provider, String keyOne, String valueOne, String keyTwo, String valueTwo) {
        provider.put(keyOne, valueOne);
        provider.put(keyTwo, valueTwo);
        return new StringBuilder();
    }

    public static void logConcatTwo(String left, String right, String tag) {
        Log.e(tag, left + right);
    }

    public static String appendListDatumId(com.southmovies.dubbedinhindi.Model.SectionListModel.Datum datum, StringBuilder builder) {
        builder.append(datum.getId());
        return builder.toString();
    }

    /**
     * The int key is boxed to Integer, and any list already stored under it is replaced. The new
     * list holds value as its only element, and a negative capacity throws
     * IllegalArgumentException.
     */
    public static ArrayList putListAndCreate(int key, HashMap map, ArrayList list, int capacity, String value) {
        map.put(key, list);
        ArrayList newList = new ArrayList(capacity);
        newList.add(value);
        return newList;
    }

    public static void warnConcat(String prefix, String value, String tag) {
        Log.w(tag, prefix + value);
    }

    public static String appendListDatumVideo320(com.southmovies.dubbedinhindi.Model.SectionListModel.Datum datum, StringBuilder builder) {
        builder.append(datum.getVideo320());
        return builder.toString();
    }

    /**
     * value goes into the old list before replacement is stored under key. The returned list is
     * new and empty, and a negative capacity throws IllegalArgumentException.
     */
    public static ArrayList addAndPutList(ArrayList list, String value, int key, HashMap map, ArrayList replacement, int capacity) {
        list.add(value);
        map.put(key, replacement);
        return new ArrayList(capacity);
    }

    public static void logNewBuilderAndLog(String first, String second, String tag, String text) {
        new StringBuilder(first).append(second);
        Log.e(tag, text);
    }

    public static String appendListDatumVideoType(com.southmovies.dubbedinhindi.Model.SectionListModel.Datum datum, StringBuilder builder) {
        builder.append(datum.getVideoType());
        return builder.toString();
    }

    /**
     * Returns a new mutable map with one entry.
     */
    public static HashMap createSingleMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static void appendIntAndLog(StringBuilder builder, int value, String tag) {
        builder.append(value);
        Log.e(tag, builder.toString());
    }

    public static String appendCategoryId(Result result, StringBuilder builder) {
        builder.append(result.getCategoryId());
        return builder.toString();
    }

    /**
     * If both keys are equal, the second put wins and the map holds one entry.
     */
    public static HashMap createTwoEntryMap(String keyOne, String valueOne, String keyTwo, String valueTwo) {
        HashMap map = new HashMap();
        map.put(keyOne, valueOne);
        map.put(keyTwo, valueTwo);
        return map;
    }

    /**
     * Unlike logAppend, this writes at warning level.
     */
    public static void logLongAppend(StringBuilder builder, long value, String tag) {
        builder.append(value);
        Log.w(tag, builder.toString());
    }

    /**
     * Adds to the string's hash and then multiplies, with int overflow wrapping. "a" has hash 97,
     * so 97, 31, 17 gives (97 + 31) * 17 = 2176. A null value throws NullPointerException.
     */
    public static int hashMix(String value, int base, int multiplier) {
        return (value.hashCode() + base) * multiplier;
    }

    /**
     * The map is copied first, so later changes to the argument are not seen. The copy is shallow,
     * and any put or remove on the result throws UnsupportedOperationException.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * append(char) writes the character itself, not its code: "key", '=', "v" adds "key=v".
     */
    public static void appendWithChar(StringBuilder builder, String text, char c, String tail) {
        builder.append(text);
        builder.append(c);
        builder.append(tail);
    }

    public static String appendVideoModelId(Result result, StringBuilder builder) {
        builder.append(result.getId());
        return builder.toString();
    }

    /**
     * The capacity only sizes the initial buffer. The finished text is logged at warning level.
     */
    public static void warnBuilderInt(int capacity, String first, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(first).append(value).toString());
    }

    public static void appendWithLong(StringBuilder builder, String first, long value, String second) {
        builder.append(first);
        builder.append(value);
        builder.append(second);
    }

    public static String appendVideoModelLandscape(Result result, StringBuilder builder) {
        builder.append(result.getLandscape());
        return builder.toString();
    }

    /**
     * The int arguments are boxed to Integer before storing. Keys are written in order, so a
     * repeated key keeps the last value stored under it.
     */
    public static void putFourEntries(int value, HashMap map, String keyOne, int valueOne, String keyTwo, int valueTwo, String keyThree, int valueThree, String keyFour) {
        map.put(keyOne, value);
        map.put(keyTwo, valueOne);
        map.put(keyThree, valueTwo);
        map.put(keyFour, valueThree);
    }

    public static z0.b createBuilderOption(int flags) {
        z0.b builder = new z0.b();
        builder.b(flags);
        return builder;
    }

    public static String appendVideoModelName(Result result, StringBuilder builder) {
        builder.append(result.getName());
        return builder.toString();
    }

    /**
     * The whole builder, including any earlier content, becomes the TextView's text.
     */
    public static void setTextAppended(StringBuilder builder, String text, TextView textView) {
        builder.append(text);
        textView.setText(builder.toString());
    }

    public static String appendVideoModelVideo320(Result result, StringBuilder builder) {
        builder.append(result.getVideo320());
        return builder.toString();
    }
}
