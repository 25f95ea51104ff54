/*
 * Robolectric tests for three panel list adapters, each bound to one RecyclerView inside a plain
 * Activity. row() lays the list out at a fixed 1080x1920 so a holder exists for the requested
 * position. background() reads back which drawable resource an icon was made from, which is how
 * selection is checked. Each test records callback arguments as strings in the clicks list and
 * compares that list with the expected sequence. The tests cover selected-value marking, dropping
 * a repeated tap, toggling, and row visibility driven by status.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.NoiseReductionBean;
import com.huawei.hms.audioeditor.ui.bean.VoiceChangeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PanelAdaptersTest {
    private Activity activity;
    private RecyclerView list;
    /**
     * JUnit creates a new instance for each test, so clicks starts empty every time.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    private View row(RecyclerView.Adapter<?> adapter, int position) {
        if (list.getAdapter() != adapter) {
            list.setAdapter(adapter);
        }
        // Without a frame being drawn, an exact measure and layout pass is what creates the
        // holders; findViewHolderForAdapterPosition returns null for a position not laid out, and
        // that would throw here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int background(View row) {
        // getCreatedFromResId is Robolectric's record of the resource the drawable was loaded
        // from.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_icon)).getBackground()).getCreatedFromResId();
    }

    private String name(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Two clicks with no clock advance between them, so the second falls inside the adapters'
     * repeat window.
     */
    private void doubleTap(View row) {
        row.findViewById(R.id.iv_icon).performClick();
        row.findViewById(R.id.iv_icon).performClick();
    }

    @Test
    public void voiceChangeMarksTheSelectedValueAndDropsARepeatedTap() {
        // This is a modifiable copy, since Arrays.asList alone gives a fixed-size list.
        List<VoiceChangeBean> beans = new ArrayList<>(Arrays.asList(
                new VoiceChangeBean("原声", R.drawable.audio_panel_list_item_corner_style, 0f),
                new VoiceChangeBean("大叔", R.drawable.audio_panel_list_item_corner_style, 0.8f),
                new VoiceChangeBean("萝莉", R.drawable.audio_panel_list_item_corner_style, 1.5f)));
        // 0.8f is passed at construction and setSelectedValue(1.5f) then overrides it, so row 2
        // must show the checked circle and row 1 the plain one.
        VoiceChangeAdapter adapter = new VoiceChangeAdapter(activity, 0.8f, beans,
                (position, bean) -> clicks.add(position + ":" + bean.getName()));
        adapter.setSelectedValue(1.5f);

        assertEquals("萝莉", name(row(adapter, 2), R.id.tv_style));
        assertEquals(R.drawable.audio_panel_list_item_cilcle_checked_style, background(row(adapter, 2)));
        assertEquals(R.drawable.audio_panel_list_item_cilcle_style, background(row(adapter, 1)));

        // Row 1 is tapped even though it is not the selected value; the listener receives the
        // position and the bean.
        doubleTap(row(adapter, 1));
        assertEquals(Arrays.asList("1:大叔"), clicks);
        // Advancing Robolectric's clock by 500 ms moves past the repeat window, so the next tap
        // counts again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        row(adapter, 1).findViewById(R.id.iv_icon).performClick();
        assertEquals(Arrays.asList("1:大叔", "1:大叔"), clicks);
    }

    @Test
    public void reduceNoiseTogglesThePairAndDropsARepeatedTap() {
        ReduceNoiseAdapter adapter = new ReduceNoiseAdapter(activity, null,
                (position, bean) -> clicks.add(position + ":" + bean.getName()));
        adapter.initItems(Arrays.asList(new NoiseReductionBean("关闭", R.drawable.audio_panel_list_item_cilcle_style),
                new NoiseReductionBean("开启", R.drawable.audio_panel_list_item_cilcle_style)));
        // a second initItems leaves the filled list as it is
        adapter.initItems(Arrays.asList(new NoiseReductionBean("x", R.drawable.audio_panel_list_item_cilcle_style)));
        // true selects the second item, index 1, which then carries the checked corner background
        // while index 0 keeps the plain one.
        adapter.toggleSelection(true);

        assertEquals(2, adapter.getItemCount());
        assertEquals("开启", name(row(adapter, 1), R.id.tv_style));
        assertEquals(R.drawable.audio_panel_list_item_corner_checked_style, background(row(adapter, 1)));
        assertEquals(R.drawable.audio_panel_list_item_corner_style, background(row(adapter, 0)));

        // Row 0 is tapped twice with no clock advance, so only one click is recorded.
        doubleTap(row(adapter, 0));
        assertEquals(Arrays.asList("0:关闭"), clicks);
    }

    /**
     * As the asserts below observe, status 0 shows the select row, 1 shows the status view without
     * use, 2 shows use, and 3 shows the failure view.
     */
    private static SeparationBean instrument(String instrument, int status, boolean checked) {
        SeparationBean bean = new SeparationBean();
        bean.setInstrument(instrument);
        bean.setDesc(instrument + "-desc");
        bean.setStatus(status);
        bean.setChecked(checked);
        return bean;
    }

    @Test
    public void instrumentRowsFollowStatusAndReportChecksAndUse() {
        List<SeparationBean> beans = Arrays.asList(instrument("vocals", 0, false), instrument("drums", 1, true),
                instrument("bass", 2, false), instrument("piano", 3, false));
        InstrumentAdapter adapter = new InstrumentAdapter(beans, new InstrumentAdapter.OnInstrumentActionListener() {
            @Override
            public void onInstrumentChecked(String instrument, boolean isChecked) {
                clicks.add(instrument + "=" + isChecked);
            }

            @Override
            public void onSelectionChanged(boolean hasChecked) {
                clicks.add("any=" + hasChecked);
            }

            @Override
            public void onUseClicked(SeparationBean bean) {
                clicks.add("use " + bean.getInstrument());
            }
        });

        View vocals = row(adapter, 0);
        assertEquals(View.VISIBLE, vocals.findViewById(R.id.ll_select).getVisibility());
        assertEquals(View.GONE, vocals.findViewById(R.id.ll_status).getVisibility());
        assertEquals(View.GONE, vocals.findViewById(R.id.extracting_fail).getVisibility());
        assertEquals("vocals-desc", name(vocals, R.id.instrument_name_select));
        View drums = row(adapter, 1);
        assertEquals(View.VISIBLE, drums.findViewById(R.id.status).getVisibility());
        assertEquals(View.GONE, drums.findViewById(R.id.use).getVisibility());
        assertEquals(View.VISIBLE, row(adapter, 2).findViewById(R.id.use).getVisibility());
        View piano = row(adapter, 3);
        assertEquals(View.VISIBLE, piano.findViewById(R.id.extracting_fail).getVisibility());

        // the checked drums row is not selectable, so it does not count as a selection
        CheckedTextView pianoName = piano.findViewById(R.id.instrument_name_select);
        // The first click checks piano, and the listener reports any=true before piano=true; the
        // second click reverses both in the same order.
        pianoName.performClick();
        assertTrue(pianoName.isChecked());
        assertTrue(beans.get(3).isChecked());
        pianoName.performClick();
        assertFalse(beans.get(3).isChecked());
        // Fetching row 3 again after a fresh layout shows the rebound view is unchecked too.
        assertFalse(((CheckedTextView) row(adapter, 3).findViewById(R.id.instrument_name_select)).isChecked());
        row(adapter, 2).findViewById(R.id.use).performClick();
        // Only piano's checks and the use click on bass reach the listener, in the order they
        // happened.
        assertEquals(Arrays.asList("any=true", "piano=true", "any=false", "piano=false", "use bass"), clicks);
    }
}
