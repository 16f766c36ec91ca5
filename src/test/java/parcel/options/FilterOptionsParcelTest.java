package parcel.options;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import face.model.StepType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterOptionsParcelTest {

    @Test
    public void filterOptionsComeBackThroughTheWalletCreator() {
        FilterBuilder builder = new FilterBuilder();
        builder.enabled = false;
        builder.mode = 4;
        builder.label = "token";
        builder.source = String.class;
        builder.ranges = new StepType[] {StepType.ONBOARDING_STEP, StepType.SUCCESS_STEP};
        Parcel parcel = Parcel.obtain();
        new FilterOptions(builder).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        FilterOptions back = FilterOptions.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(-1, back.code);
        assertFalse(back.retained); // builder.enabled fills the base retained slot
        assertTrue(back.flagged);
        assertEquals(4, back.mode);
        assertEquals("token", back.label);
        assertEquals(String.class, back.target2);
        assertArrayEquals(builder.ranges, back.ranges);
    }
}
