/*
 * Robolectric tests pinning down the static helpers of LogMessages. Each test calls them with
 * small, distinct values and asserts the exact text, log entries, views, collections, provider
 * entries or parcels they produce. The shared fixtures are the JSON sample that fills every model,
 * the lookup created per test object, and logs(), which turns ShadowLog entries into comparable
 * lines.
 */
package app.logging;

import static app.logging.LogMessages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.DrawableIds;

import com.flutterwave.raveandroid.rave_logger.Event;
import com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse;
import com.google.gson.Gson;
import com.southmovies.dubbedinhindi.Activity.*;
import com.southmovies.dubbedinhindi.Model.*;

import e.b0.a.h.y;
import e.l.b.e.k.a.x40;
import e.v.a.a.s4;

import java.io.StringReader;
import java.util.*;
import java.util.stream.Collectors;

import m.a.a.l.c;

import org.conscrypt.OpenSSLProvider;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class LogMessagesTest {

    /**
     * One object carries every key any model reads, with distinct values (7, N, L, V, T, 3, 4), so
     * the appended text shows which getter produced each character.
     */
    private static final String JSON = "{\"id\":7,\"name\":\"N\",\"landscape\":\"L\",\"video_320\":\"V\","
            + "\"video_type\":\"T\",\"category_id\":3,\"type_id\":4}";

    /**
     * Used by logLookup, setTextFromLookup and the lookup helpers. Key k is expected to give v,
     * and appendLookupDefault to give 2].
     */
    private final y lookup = new y(Collections.singletonMap("k", "v"), "2]");

    private static <T> T fromJson(String json, Class<T> type) {
        // Creates a new Gson per call. Fields absent from the JSON stay null.
        return new Gson().fromJson(json, type);
    }

    private static List<String> logs() {
        // Formats each entry as level/tag: message, with E for error, W for warning and other
        // levels as their number, for example 3/ for debug.
        return ShadowLog.getLogs().stream()
                .map(i -> (i.type == Log.ERROR ? "E" : i.type == Log.WARN ? "W" : "" + i.type) + "/" + i.tag + ": " + i.msg)
                .collect(Collectors.toList());
    }

    @Test
    public void buildsMessageText() throws Exception {
        // The first seven calls share this builder. appendFour, appendWithChar and appendWithLong
        // are checked only through the combined assertion further down.
        StringBuilder b = new StringBuilder("<");
        assertEquals("<ab", appendTwo(b, "a", "b"));
        assertEquals("<abcde", appendThree(b, "c", "d", "e")); // a reused builder keeps earlier content
        assertEquals("<abcdefghi", appendFourStrings(b, "f", "g", "h", "i"));
        appendFour(b, "1", "2", "3", "4");
        appendWithChar(b, "t", 'A', "z"); // the char itself, not 65
        // 5,000,000,000 exceeds Integer.MAX_VALUE (2,147,483,647), so the text proves the value
        // was appended as a long and not narrowed.
        appendWithLong(b, "L", 5_000_000_000L, "!");
        assertEquals("<abcdefghi1234tAzL5000000000!", b.toString());
        assertEquals("7x", appendIntAndString(new StringBuilder(), 7, "x"));
        assertEquals("n7", concatWithInt("n", 7));
        assertEquals("a1b", concatThree("a", 1, "b"));
        assertEquals("x1y2", concatFourMixed("x", 1, "y", 2)); // joined, not added
        assertEquals("a1b2c", concatFive("a", 1, "b", 2, "c"));
        assertEquals("t9000000000", concatLong("t", 9_000_000_000L));
        assertEquals("ab", concatTwo("a", "b"));
        assertEquals("abc", concatThreeStrings("a", "b", "c"));
        assertEquals("abcd", concatFourStrings("a", "b", "c", "d"));
        assertEquals("abcde", concatFiveStrings("a", "b", "c", "d", "e"));
        // Class.toString adds the "class " prefix, so the helper appends the Class object itself
        // rather than its name.
        assertEquals("t:class java.lang.String", concatType("t:", String.class));
        // In this group the leading int never reaches the text. With 1 and a 15-character string
        // the whole string still comes out, and the 0, 2 and 1 below add nothing either.
        assertEquals("longer than one42", buildStringInt(1, "longer than one", 42));
        assertEquals("a1b2", buildStringMixed(0, "a", 1, "b", 2));
        assertEquals("p-3s", buildStringLong(2, "p", -3L, "s"));
        assertEquals("abc", newBuilderSized(1, "a", "b", "c"));
        assertEquals("a1b2", newBuilderMixed(0, "a", 1, "b", 2).toString());
        assertEquals("p8000000000s", newBuilderWithLong(1, "p", 8_000_000_000L, "s").toString());
        assertEquals("abcd", newBuilderFour(2, "a", "b", "c", "d").toString());
        assertEquals("f", newBuilderFrom("f").toString());
        assertEquals("p5s", newBuilderWithInt("p", 5, "s").toString());
        assertEquals("a1b2c", newBuilderMixedTwo("a", 1, "b", 2, "c").toString());
        assertEquals("p-8s", newBuilderWithLong2("p", -8L, "s").toString());
        assertEquals("pv", newBuilderFromTwo("p", "v").toString());
        assertEquals("pw", newBuilderConcat("p", "w").toString());
        assertEquals("abc", newBuilderThree("a", "b", "c").toString());
        assertEquals("abcde", newBuilderFive("a", "b", "c", "d", "e").toString());
        // The expected text is the simple name, the first text, the simple name again, then the
        // second text.
        assertEquals("String-String+", appendSimpleNames(String.class, new StringBuilder(), "-", "+"));
        StringBuilder names = new StringBuilder();
        appendCanonicalName(Map.Entry.class, names, ";");
        appendCanonicalName(new Object() { }.getClass(), names, "."); // anonymous: no canonical name
        // getCanonicalName gives Map.Entry with a dot where getName would give Map$Entry. The
        // anonymous class contributes the text null.
        assertEquals("java.util.Map.Entry;null.", names.toString());
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<root a='1'/>"));
        parser.next();
        // The expected text is read from the same parser after it moves to the first tag, so the
        // test does not depend on the position description's format.
        String position = parser.getPositionDescription();
        assertEquals(">" + position + "!", appendParserPosition(parser, new StringBuilder(">"), "!"));
        c pair = new c();
        // These expectations use the objects' own toString, whatever it prints.
        assertEquals(pair + "12", appendObjectPair(pair, new StringBuilder(), "1", "2"));
        s4 object = new s4();
        assertEquals(">" + object + "34", appendObjectThenTwo(object, new StringBuilder(">"), "3", "4"));
        // appendLabel is expected to add exactly the text passed to the constructor, with nothing
        // around it.
        assertEquals(">label", appendLabel(new e.l.e.g0.a("label"), new StringBuilder(">")));
    }

    @Test
    public void logsMessages() {
        // Cleared first, so logs() holds only this test's entries and the list below can be
        // compared in full and in order.
        ShadowLog.clear();
        logAppend(new StringBuilder("a"), "b", "T1");
        logThrowableMessage(new Throwable(), new StringBuilder("t:"), "T2"); // null message
        // The list's size, 3, is expected, not its elements.
        logListSize(Arrays.asList(1, 2, 3), new StringBuilder("n="), "T3");
        logExceptionMessage(new Exception("boom"), new StringBuilder("x:"), "T4");
        logConcatInt("i", 5, "T5");
        // An exception is appended through its toString: class name, colon, message.
        logConcatException("p:", new IllegalStateException("m"), "T6");
        logConcatTwo("l", "r", "T7");
        // warnConcat, logLongAppend and warnBuilderInt log at warning level; the other helpers
        // here log as errors.
        warnConcat("w", "v", "T8");
        logLongAppend(new StringBuilder("L"), 9_000_000_000L, "T9");
        warnBuilderInt(1, "wide", 12, "T10");
        appendIntAndLog(new StringBuilder("k"), 3, "T11");
        // Logs f1 under tag F and s2 under tag S, then returns a new builder holding only the last
        // argument.
        assertEquals("new", logPairsAndBuild("f", "1", "F", "s", "2", "S", "new").toString());
        StringBuilder old = new StringBuilder("o");
        // old gains the int before it is logged (o4) and is not reset. The next call appends s and
        // logs o4s, while both calls return fresh builders.
        assertEquals("n", logAndNewBuilder(old, 4, "T12", "n").toString());
        assertEquals("m", logAndNewBuilderStr(old, "s", "T13", "m").toString());
        assertEquals("o4s", old.toString()); // the caller's builder keeps what was appended
        // Only the third text is logged; the first two never appear in the entries.
        logNewBuilderAndLog("ignored", "too", "T14", "only");
        // Logs the prefix followed by the lookup's text for key k.
        logLookup(lookup, "k", new StringBuilder("lk:"), "T15");
        reportConcatInt("r", 6, "T16");
        assertEquals("a-1-null", formatArgsAndLog(new Object[] {"a", 1}, 3, "%s-%d-%s", "T17")); // padded
        // Entries appear in call order. F and S are the two entries written by logPairsAndBuild.
        assertEquals(Arrays.asList("E/T1: ab", "E/T2: t:null", "E/T3: n=3", "E/T4: x:boom", "E/T5: i5",
                "E/T6: p:java.lang.IllegalStateException: m", "E/T7: lr", "W/T8: wv", "W/T9: L9000000000",
                "W/T10: wide12", "E/T11: k3", "E/F: f1", "E/S: s2", "E/T12: o4", "E/T13: o4s", "E/T14: only",
                "E/T15: lk:v", "E/T16: r6", "E/T17: a-1-null"), logs());
        assertThrows(MissingFormatArgumentException.class, // trimmed to count: the third value is gone
                () -> formatArgsAndLog(new Object[] {"a", "b", "c"}, 2, "%s%s%s", "T18"));
        Throwable cause = new Throwable("cause");
        // The returned exception carries neither a message nor a cause; both go into a log entry
        // instead.
        RemoteException remote = remoteExceptionWithLog("remote", cause);
        assertNull(remote.getMessage()); assertNull(remote.getCause());
        assertEquals("E/m90: remote", logs().get(logs().size() - 1));
        // getLogs and logs() have the same length, so this index picks the raw entry for the line
        // checked above, whose throwable must be the cause.
        assertSame(cause, ShadowLog.getLogs().get(logs().size() - 1).throwable);
    }

    @Test
    public void appendsModelFields() {
        // Each model's group appends into one builder, which is swapped for a fresh one by the
        // assignment inside the call when the next model starts.
        StringBuilder b = new StringBuilder();
        // DownloadVideoItem reads only id; Gson skips the other keys.
        assertEquals("7", appendDownloadId(fromJson(JSON, DownloadVideoItem.class), b));
        SearchModel.Video video = fromJson(JSON, SearchModel.Video.class);
        assertEquals("77", appendVideoId(video, b));
        assertEquals("77V", appendVideo320(video, b));
        assertEquals("77VT", appendSearchVideoType(video, b));
        // Gson also fills fields declared in superclasses, so the empty subclasses read id,
        // video_320 and video_type.
        SectionChannelModel.Datum channel = fromJson(JSON, SectionChannelModel.Datum.class);
        assertEquals("7", appendDatumId(channel, b = new StringBuilder()));
        assertEquals("7V", appendDatumVideo320(channel, b));
        assertEquals("7VT", appendDatumVideoType(channel, b));
        SectionListModel.Datum listed = fromJson(JSON, SectionListModel.Datum.class);
        assertEquals("7", appendListDatumId(listed, b = new StringBuilder()));
        assertEquals("7V", appendListDatumVideo320(listed, b));
        assertEquals("7VT", appendListDatumVideoType(listed, b));
        // GetRelatedVideo declares only id and video_320, so there is no type to append.
        SectionDetailModel.GetRelatedVideo related = fromJson(JSON, SectionDetailModel.GetRelatedVideo.class);
        assertEquals("7", appendRelatedId(related, b = new StringBuilder()));
        assertEquals("7V", appendRelatedVideo320(related, b));
        // Starts with category 3 to show the subclass's own field, then the inherited ones.
        SectionListModel.ContinueWatching watching = fromJson(JSON, SectionListModel.ContinueWatching.class);
        assertEquals("3", appendWatchingCategory(watching, b = new StringBuilder()));
        assertEquals("37", appendWatchingId(watching, b));
        assertEquals("37L", appendWatchingLandscape(watching, b));
        assertEquals("37LN", appendWatchingName(watching, b));
        assertEquals("37LNV", appendWatchingVideo320(watching, b));
        assertEquals("37LNVT", appendWatchingVideoType(watching, b));
        SectionDetailModel.Result detail = fromJson(JSON, SectionDetailModel.Result.class);
        assertEquals("7", appendDetailId(detail, b = new StringBuilder()));
        assertEquals("7L", appendDetailLandscape(detail, b));
        assertEquals("7LN", appendDetailName(detail, b));
        // type_id reaches typeId as 4 through @SerializedName.
        assertEquals("7LN4", appendDetailTypeId(detail, b));
        assertEquals("7LN4T", appendDetailVideoType(detail, b));
        // Two levels of inheritance: VideoModel.Result gets both ContinueWatching's and Video's
        // fields.
        VideoModel.Result result = fromJson(JSON, VideoModel.Result.class);
        assertEquals("T", appendVideoType(result, b = new StringBuilder()));
        assertEquals("T3", appendCategoryId(result, b));
        assertEquals("T37", appendVideoModelId(result, b));
        assertEquals("T37L", appendVideoModelLandscape(result, b));
        assertEquals("T37LN", appendVideoModelName(result, b));
        assertEquals("T37LNV", appendVideoModelVideo320(result, b));
    }

    @Test
    public void setsViewsFromResources() {
        // setupActivity runs the lifecycle through resume. The activities declare nothing, so they
        // serve only as contexts with resources.
        AppLanguage language = Robolectric.setupActivity(AppLanguage.class);
        KidsDetails kids = Robolectric.setupActivity(KidsDetails.class);
        MovieDetails movie = Robolectric.setupActivity(MovieDetails.class);
        TextView view = new TextView(language);
        // Shows the builder's text plus the string in the view and returns the drawable for the
        // given id.
        Drawable flag = setTextAndGetDrawable(language, android.R.string.ok, new StringBuilder("> "), view,
                DrawableIds.flag_india);
        assertEquals("> OK", view.getText().toString());
        // The shadow reports which resource id the drawable was loaded from.
        assertEquals(DrawableIds.flag_india, shadowOf(flag).getCreatedFromResId());
        // This id resolves to no drawable, so NotFoundException is expected.
        assertThrows(Resources.NotFoundException.class, () -> setTextAndGetDrawable(language,
                android.R.string.cancel, new StringBuilder(), view, 0x7f08ffff));
        assertEquals("Cancel", view.getText().toString()); // shown before the drawable fails
        setBackgroundFromResource(kids, DrawableIds.flag_japan, view);
        assertEquals(DrawableIds.flag_japan, shadowOf(view.getBackground()).getCreatedFromResId());
        setBackgroundFromLanguage(language, DrawableIds.ccp_down_arrow, view);
        assertEquals(DrawableIds.ccp_down_arrow, shadowOf(view.getBackground()).getCreatedFromResId());
        // The next five calls share one builder. Each appends its text to it and shows the whole
        // builder, so the view's text keeps growing.
        StringBuilder text = new StringBuilder("a:");
        setTextFromActivityResource(movie, android.R.string.ok, text, view);
        assertEquals("a:OK", view.getText().toString());
        setTextFromKidsDetails(kids, android.R.string.cancel, text, view);
        assertEquals("a:OKCancel", view.getText().toString());
        setTextFromMovieDetails(movie, android.R.string.copy, text, view);
        assertEquals("a:OKCancelCopy", view.getText().toString());
        setTextFromLookup(lookup, "k", text, view);
        assertEquals("a:OKCancelCopyv", view.getText().toString());
        setTextAppended(text, "!", view);
        assertEquals("a:OKCancelCopyv!", view.getText().toString());
        LinearLayout layout = new LinearLayout(language);
        // Sets the given visibility and returns a new builder holding the text.
        assertEquals("h", hideLayoutAndBuild(layout, View.GONE, "h").toString());
        assertEquals(View.GONE, layout.getVisibility());
        assertEquals("v", hideViewAndBuild(view, View.INVISIBLE, "v").toString());
        assertEquals(View.INVISIBLE, view.getVisibility());
        // Without a root the inflated view itself comes back. android.R.id.text1 is the id of the
        // TextView in the platform's simple_list_item_1.
        assertEquals(android.R.id.text1, inflateLayout(layout, android.R.layout.simple_list_item_1, null, false).getId());
        LinearLayout root = new LinearLayout(kids);
        // With attachToRoot true the root is returned, and the inflated view becomes its first
        // child.
        assertSame(root, inflateLayout(layout, android.R.layout.simple_list_item_1, root, true));
        assertEquals(android.R.id.text1, root.getChildAt(0).getId());
        assertSame(language, root.getChildAt(0).getContext()); // the context comes from parent, not root
        RecyclerView recycler = new RecyclerView(language);
        // The expectation is built from the RecyclerView's own exceptionLabel, so only the
        // prefixing is tested.
        assertEquals("x" + recycler.exceptionLabel(), appendExceptionLabel(recycler, new StringBuilder("x")));
        Fragment fragment = new Fragment();
        assertEquals("a" + fragment + "b", concatFragment("a", fragment, "b"));
    }

    @Test
    public void fillsCollectionsAndBundles() {
        HashSet<Object> set = new HashSet<>(Collections.singleton("a"));
        // The duplicates and the element already present collapse to three members.
        addAllToSet(set, "a", "b", "b", "c");
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), set);
        ArrayList<Object> list = new ArrayList<>(Arrays.asList("x", "y", "z"));
        // Counts from the end: with size 3, an argument of 1 gives index 2, which is z. An
        // argument of 0 gives index 3, which is out of bounds.
        assertEquals("z", getFromEnd(list, 1));
        assertThrows(IndexOutOfBoundsException.class, () -> getFromEnd(list, 0));
        Bundle bundle = createStringBundle("k", "v");
        assertEquals(Collections.singleton("k"), bundle.keySet()); assertEquals("v", bundle.getString("k"));
        HashMap<Object, Object> map = new HashMap<>();
        ArrayList<Object> old = new ArrayList<>();
        ArrayList<Object> stored = new ArrayList<>();
        map.put(5, old);
        // Stores the given list under key 5, replacing old, and returns a list holding only v.
        assertEquals(Collections.singletonList("v"), putListAndCreate(5, map, stored, 1, "v"));
        assertSame(stored, map.get(5)); // boxed key, old list replaced
        ArrayList<Object> replacement = new ArrayList<>();
        // Adds w to the first list, stores replacement under key 6 and returns an empty list.
        assertTrue(addAndPutList(old, "w", 6, map, replacement, 3).isEmpty());
        assertEquals(Collections.singletonList("w"), old); // value went into the old list
        assertSame(replacement, map.get(6));
        assertEquals(Collections.singletonMap("k", "v"), createSingleMap("k", "v"));
        // Both entries use key a, so the second value wins.
        assertEquals(Map.of("a", "2"), createTwoEntryMap("a", "1", "a", "2"));
        HashMap<Object, Object> source = new HashMap<>(Map.of("a", "1"));
        Map<?, ?> copy = unmodifiableCopy(source);
        // Changes made to source after copying must not show in the copy.
        source.put("b", "2");
        assertEquals(Map.of("a", "1"), copy);
        assertThrows(UnsupportedOperationException.class, () -> unmodifiableCopy(source).put("c", "3"));
        HashMap<Object, Object> four = new HashMap<>();
        // The arguments run value, map, then key and value pairs: 1 goes with a, 2 with b, 3 with
        // c and 4 with d.
        putFourEntries(1, four, "a", 2, "b", 3, "c", 4, "d");
        assertEquals(Map.of("a", 1, "b", 2, "c", 3, "d", 4), four);
    }

    @Test
    public void computesArithmetic() {
        assertEquals(10, sumFour(1, 2, 3, 4));
        // 7 * 3 = 21, 21 / 2 = 10 in int division, plus 1 gives 11. Dividing first would give 7 *
        // 1 + 1 = 8.
        assertEquals(11, computeScaled(7, 3, 2, 1)); // multiplies before dividing
        assertEquals(5f, scaleOffset(10, 2, 0.5f, 1), 0f);
        assertEquals(3f, divideOffset(10, 2, 4, 1), 0f);
        assertEquals(5, lengthPlusInt("abc", 2));
        assertEquals(6, lengthPlusInt(null, 2)); // "null" counts as 4
        assertEquals(("ab".hashCode() + 1) * 31, hashMix("ab", 1, 31));
    }

    @Test
    public void putsSecurityProviderEntries() {
        OpenSSLProvider provider = new OpenSSLProvider();
        putProviderEntry(new StringBuilder("pre:"), "AES", "/x.Impl", provider, "LogTest.entry");
        assertEquals("pre:AES/x.Impl", provider.getProperty("LogTest.entry")); // whole builder content
        // The helper's returned text is empty. The entries land in the provider, which is a
        // Properties map, so both get and getProperty see them.
        assertEquals(0, putTwoProviderEntries(provider, "LogTest.one", "1", "LogTest.two", "2").length());
        assertEquals("1", provider.get("LogTest.one")); assertEquals("2", provider.getProperty("LogTest.two"));
        // The same name is used twice, so the later value replaces the earlier one.
        putTwoProviderEntries(provider, "LogTest.same", "a", "LogTest.same", "b");
        assertEquals("b", provider.get("LogTest.same"));
    }

    @Test
    public void readsBindersFromParcels() {
        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        parcel.setDataPosition(0);
        // A local Binder read back gives an interface whose asBinder is the very same object.
        assertSame(binder, readBinderAndRecycle(parcel).asBinder());
        assertSame(parcel, Parcel.obtain()); // recycled into the pool
        // parcel is the same pooled object again, so it can be written afresh. A null binder reads
        // back as null.
        parcel.writeStrongBinder(null);
        parcel.setDataPosition(0);
        assertNull(readBinderAndRecycle(parcel));
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeStrongBinder(binder);
        data.setDataPosition(0);
        assertSame(binder, readBinderAndWrite(data, reply).asBinder());
        reply.setDataPosition(0);
        // readException returns without throwing, so the reply starts with a no-exception header,
        // and dataSize shows something was written.
        reply.readException();
        assertTrue(reply.dataSize() > 0);
        data.setDataPosition(0);
        // data still holds the binder, which can be read again from position 0.
        assertSame(binder, data.readStrongBinder());
        // Both parcels came from obtain in this test, so the test recycles them.
        data.recycle();
        reply.recycle();
    }

    @Test
    public void createsPaymentEvents() {
        Event error = createErrorEvent("declined");
        // The error event's data is the message passed in.
        assertEquals("declined", error.data);
        Event fee = createFeeEvent(true);
        assertEquals("displayFee=true", fee.data);
        RequeryResponse ok = fromJson("{\"data\":{\"chargeResponseCode\":\"00\"}}", RequeryResponse.class);
        // Compares the response's chargeResponseCode: 00 matches and null does not. A response
        // with no code throws NullPointerException instead of returning false.
        assertTrue(isChargeCodeEqual(ok, "00")); assertFalse(isChargeCodeEqual(ok, null));
        RequeryResponse noCode = fromJson("{\"data\":{}}", RequeryResponse.class);
        assertThrows(NullPointerException.class, () -> isChargeCodeEqual(noCode, "00"));
    }

    @Test
    public void buildsLibraryRequestsAndLookups() {
        e.c0.a.y request = buildRequestWithInt(3, 9);
        assertEquals(3, request.id); assertEquals(9, request.value);
        assertEquals(5, createBuilderOption(5).flags);
        Throwable cause = new Throwable();
        // The message joins p, 12 and s, and the cause is kept as given.
        x40 error = createErrorWithMessage("p", 12L, "s", cause);
        assertEquals("p12s", error.getMessage()); assertSame(cause, error.getCause());
        // Key k gives v. appendLookupDefault gives 2], and appendLookupAndSuffix adds 2] before
        // the suffix.
        assertEquals("<v", appendLookup(lookup, "k", new StringBuilder("<")));
        assertEquals("<2]", appendLookupDefault(lookup, new StringBuilder("<")));
        StringBuilder b = new StringBuilder("<");
        appendLookupAndSuffix(lookup, b, "!");
        assertEquals("<2]!", b.toString());
        Object decoded = decodeLookupText(lookup, new StringBuilder("[1,")); // the whole builder is decoded
        // [1, plus the appended 2] forms [1,2], which parses as a JSONArray.
        assertTrue(decoded instanceof JSONArray); assertEquals("[1,2]", decoded.toString());
    }
}
