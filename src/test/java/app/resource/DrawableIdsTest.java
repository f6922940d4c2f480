/*
 * Checks, inside a Robolectric MovieDetails activity, that every public field of DrawableIds is a
 * resource id whose entry name equals the field's name and which loads as a drawable.
 */
package app.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.southmovies.dubbedinhindi.Activity.MovieDetails;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableIdsTest {

    @Test
    public void everyIdResolvesToTheDrawableOfItsName() throws Exception {
        Activity activity = Robolectric.setupActivity(MovieDetails.class);
        Field[] fields = DrawableIds.class.getFields();
        assertEquals(350, fields.length);
        for (Field field : fields) {
            // getInt(null) reads a static field; an instance field would throw
            // NullPointerException here.
            int id = field.getInt(null);
            assertEquals(field.getName(), activity.getResources().getResourceEntryName(id));
            assertNotNull(field.getName(), activity.getDrawable(id));
        }
    }
}
