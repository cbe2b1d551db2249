/*
 * On creation, inflates a layout with one tappable view that hides itself when tapped. It then
 * runs a chain of twenty forwarding methods, relayHop1 to relayHop20, that ends in createListView.
 * Last, it fills a ListScreenStrings holder with sixteen literals and shows a short toast. The
 * chain, the ListView and the holder exist only on the call stack of onCreate.
 */
package com.bp.xx.baipai.listscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.bp.xx.baipai.R;

import listdata.ListScreenStrings;

public class ListScreenActivity extends Activity {

    /**
     * Every relayHop method only calls the next number. Entering at hop N runs hops N to 20 and
     * then createListView, with each hop adding one stack frame.
     */
    public void relayHop4() {
        relayHop5();
    }

    public void relayHop11() {
        relayHop12();
    }

    public void relayHop12() {
        relayHop13();
    }

    public void relayHop20() {
        createListView();
    }

    // End of the relayHop chain started in onCreate.
    public void createListView() {
        // The activity is the context. The ListView stays a local and is not attached to any
        // parent here, so the call puts nothing on screen and the view is released on return.
        ListView someView = new ListView(this);

        someView.setVisibility(View.VISIBLE);
    }

    public void relayHop2() {
        relayHop3();
    }

    public void relayHop9() {
        relayHop10();
    }

    public void relayHop8() {
        relayHop9();
    }

    public void relayHop1() {
        relayHop2();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before findViewById, which searches only the content view. If the
        // id is absent, the lookup gives null and the next line throws.
        setContentView(R.layout.layout_ljactivityzrnak);
        final View ljActivityxurix = findViewById(R.id.LJActivityxurix);
        ljActivityxurix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE keeps the view's layout space, and an invisible view gets no taps, so
                // the hide is one-way until something makes the view visible again.
                ljActivityxurix.setVisibility(View.INVISIBLE);
            }
        });

        // The whole chain runs synchronously on the main thread before the holder is filled and
        // the toast is shown.
        relayHop1();
        ListScreenStrings listScreenStrings = new ListScreenStrings();
        listScreenStrings.first = "GxZrE8uZM4wvwICPvZ7OHUuZr9AGiP0oJd20UlumGDcJ07dJHhOCwyOf";
        listScreenStrings.second = "kNxTfgrAC81i8WqTzpAuR6sw";
        listScreenStrings.third = "nZSvMMt4hQ521Kku70aawEDtsrr6OZ1t01bprBSVNG8Y0rh3C";
        listScreenStrings.fourth = "Hvf9YwD0SlmAn";
        listScreenStrings.fifth = "Tzz2qk1HuR6u1vupkB1uyZPlcTAQ9ZK8cfw";
        listScreenStrings.sixth = "mSZMbJY5G4K7yIdglGCV";
        listScreenStrings.seventh = "Aqa3cV7HBlYPrAqUBlDrADFVn9bOBJwZsFITy32Dn1qMDr4";
        listScreenStrings.eighth = "OiyQy3o9cZlWcHHfbWMFut";
        listScreenStrings.ninth = "Lv87vYAZL9BC1O9MnBQAzxf9TyEWsDMxaDLgx1U1Wwyvt5H4nBGx5MU8Tu2TRVM";
        listScreenStrings.tenth = "DjxDC20GzZ";
        listScreenStrings.eleventh = "vmlCyN6Jpv1NgIMpMZddt3yJLtgUvxFfLgk1kEGHFHAT";
        listScreenStrings.twelfth = "iZntdZYON3zf42BZ5RPat75OKZMOT7Yo0NFZsPG2tkZIBYZfpD";
        listScreenStrings.thirteenth = "mPPWbdzAMNKq5H";
        listScreenStrings.fourteenth = "8IMTFx3ZV4ZZn42aySj7n400QjwOkL";
        listScreenStrings.fifteenth = "VHn9YRmvCUMpfsqUZVNYwZZK";
        listScreenStrings.sixteenth = "uS8QlUz3tL";

        // The toast comes last; its text is resolved from a string resource for the current
        // locale.
        Toast.makeText(this, getString(R.string.ljactivityihohg), Toast.LENGTH_SHORT).show();
    }

    public void relayHop6() {
        relayHop7();
    }

    public void relayHop19() {
        relayHop20();
    }

    public void relayHop3() {
        relayHop4();
    }

    public void relayHop14() {
        relayHop15();
    }

    public void relayHop15() {

        relayHop16();
    }

    public void relayHop10() {
        relayHop11();
    }

    public void relayHop7() {
        relayHop8();
    }

    public void relayHop16() {
        relayHop17();
    }

    public void relayHop18() {
        relayHop19();
    }

    public void relayHop13() {
        relayHop14();
    }

    public void relayHop17() {
        relayHop18();
    }

    public void relayHop5() {
        relayHop6();
    }
}
