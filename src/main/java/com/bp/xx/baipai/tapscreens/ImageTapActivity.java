/*
 * On creation, inflates a layout, makes each of six views hide itself when tapped, and runs a
 * thirteen-step chain, relayHop1 to relayHop13, ending in createImageView. It then fills an
 * ImageTapStrings holder with thirteen literal strings and shows a short toast. Each listener
 * captures its own view, so the views share no state beyond belonging to one layout.
 */
package com.bp.xx.baipai.tapscreens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bp.xx.baipai.R;

import tapdata.ImageTapStrings;

public class ImageTapActivity extends Activity {
    /**
     * Like every relay method here, this one only forwards; calling hop 8 runs hops 8 to 13 and
     * then createImageView.
     */
    public void relayHop8() {
        relayHop9();
    }

    public void relayHop1() {
        relayHop2();
    }

    public void relayHop10() {
        relayHop11();
    }

    public void relayHop2() {
        relayHop3();
    }

    public void relayHop6() {
        relayHop7();
    }

    public void relayHop9() {
        relayHop10();
    }

    /**
     * This is the final hop, where control leaves the relay methods.
     */
    public void relayHop13() {
        createImageView();
    }

    public void relayHop12() {
        relayHop13();
    }

    public void relayHop3() {
        relayHop4();
    }

    // End of the relayHop chain started in onCreate.
    public void createImageView() {
        // The ImageView has no drawable and no parent, so making it VISIBLE has no effect on the
        // screen. It is released when the method returns.
        ImageView someView = new ImageView(this);

        someView.setVisibility(View.VISIBLE);
    }

    public void relayHop4() {
        relayHop5();
    }

    public void relayHop5() {
        relayHop6();
    }

    public void relayHop7() {
        relayHop8();
    }

    public void relayHop11() {
        relayHop12();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must precede the lookups, which search only this content view. A missing id gives
        // null, and the next call throws.
        setContentView(R.layout.layout_ljactivityoyhrg);
        final View ljActivitygkvrp = findViewById(R.id.LJActivitygkvrp);
        ljActivitygkvrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE keeps the view's space and stops it from getting taps, so each view
                // can be hidden only once.
                ljActivitygkvrp.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityjxrrz = findViewById(R.id.LJActivityjxrrz);
        ljActivityjxrrz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityjxrrz.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityzmfzu = findViewById(R.id.LJActivityzmfzu);
        ljActivityzmfzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityzmfzu.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityvqjnh = findViewById(R.id.LJActivityvqjnh);
        ljActivityvqjnh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityvqjnh.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityjinam = findViewById(R.id.LJActivityjinam);
        ljActivityjinam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityjinam.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityciaqx = findViewById(R.id.LJActivityciaqx);
        ljActivityciaqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the last of the six listeners; each one touches only the view it was
                // registered on.
                ljActivityciaqx.setVisibility(View.INVISIBLE);
            }
        });

        // The chain runs synchronously to its end before the holder is built.
        relayHop1();
        // The holder is a local: the thirteen assignments below set its fields one by one, and the
        // object is dropped when onCreate ends.
        ImageTapStrings imageTapStrings = new ImageTapStrings();
        imageTapStrings.first = "JIQidbD";
        imageTapStrings.second = "zVrkyRfmRuZ7G1ApGiSFWb9Iyem7ZDd2Cy24u78Y7FhNf658qNPrWHKYS4R";
        imageTapStrings.third = "kfJnAia82DHAfEclJs";
        imageTapStrings.fourth = "UZ4NpCSTUaZCjaltAq84IbVJDNMqNd7HTgUdBiwT2NZH2yjyM";
        imageTapStrings.fifth = "aq89w7nobFU3hANnqZwcvbHbzongToENrZu37Z78OqJ3";
        imageTapStrings.sixth = "3uSZRg0fldIZtiJOyLVFIVubSgJgy";
        imageTapStrings.seventh = "2Hr7l2hENH62Miqwdzst8ICqioBST0F9ftmG";
        imageTapStrings.eighth = "JUd7Z1Kd2RtsrmymtAVSeD2R6RVGqLDrsYauIZQ25G2FZ9YB";
        imageTapStrings.ninth = "OrxG0aP2yVpP7UsEx8FyY";
        imageTapStrings.tenth = "UCdlJVxAI43GoAZEL0W3vfxR8xvWSOMZ2nim1q8qUoqN0M7LEIz2vb0d";
        imageTapStrings.eleventh = "QfJZ8OjmtTwxBOtxOHcOq";
        imageTapStrings.twelfth = "uliNrSZzRlkWoxDdxQxJEnAGx7ZhunUECHI4YVjVEcHtq";
        imageTapStrings.thirteenth = "H4Rg8LGMdkEecMoaj9H05NBqq3iPzCZ8JUa8SkqzqLQnrNEoUK2Ueb7GviYCeoZ2";
        // The toast is shown after everything else in onCreate, with its text resolved from a
        // string resource.
        Toast.makeText(this, getString(R.string.ljactivityjqdls), Toast.LENGTH_SHORT).show();
    }
}
