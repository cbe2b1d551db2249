/*
 * On creation, inflates a layout and gives each of seventeen views a click listener that hides
 * that same view. It then runs a nineteen-step forwarding chain, relayHop1 to relayHop19, ending
 * in createViewFlipper. Once the chain returns, a FlipperTapStrings holder gets five literal
 * strings and a short toast from a string resource is shown. The only shared state is the inflated
 * views, and each listener holds a captured reference to its own view, so tapping one view never
 * affects another.
 */
package com.bp.xx.baipai.tapscreens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.bp.xx.baipai.R;

import tapdata.FlipperTapStrings;

public class FlipperTapActivity extends Activity {
    /**
     * Each relay method forwards to the next number and does no work of its own. Calling hop 13
     * directly runs hops 13 to 19 and then builds the flipper.
     */
    public void relayHop13() {
        relayHop14();
    }

    public void relayHop17() {
        relayHop18();
    }

    /**
     * Hop 19 is where the chain leaves the relay methods.
     */
    public void relayHop19() {
        createViewFlipper();
    }

    public void relayHop18() {
        relayHop19();
    }

    public void relayHop16() {
        relayHop17();
    }

    public void relayHop5() {
        relayHop6();
    }

    public void relayHop2() {
        relayHop3();
    }

    public void relayHop10() {
        relayHop11();
    }

    // End of the relayHop chain started in onCreate.
    public void createViewFlipper() {
        // The flipper is built with the activity as context and kept only in a local. Setting it
        // VISIBLE changes the flag on a detached view, so nothing reaches the screen.
        ViewFlipper someView = new ViewFlipper(this);

        someView.setVisibility(View.VISIBLE);
    }

    public void relayHop14() {
        relayHop15();
    }

    public void relayHop12() {
        relayHop13();
    }

    public void relayHop11() {
        relayHop12();
    }

    public void relayHop8() {
        relayHop9();
    }

    public void relayHop1() {
        relayHop2();
    }

    public void relayHop7() {
        relayHop8();
    }

    public void relayHop15() {
        relayHop16();
    }

    public void relayHop9() {
        relayHop10();
    }

    public void relayHop6() {
        relayHop7();
    }

    public void relayHop4() {
        relayHop5();
    }

    /**
     * The order of declaration does not matter; the call order is fixed purely by the number each
     * method calls.
     */
    public void relayHop3() {
        relayHop4();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The superclass call must come first; Activity throws if onCreate returns without it.
        super.onCreate(bundle);
        setContentView(R.layout.layout_ljactivitylbayy);
        // Every lookup below depends on its id being present in this layout. A missing id yields
        // null, and the following setOnClickListener throws.
        final View ljActivitylzlyr = findViewById(R.id.LJActivitylzlyr);
        ljActivitylzlyr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous listener needs the view captured as a final local. Hiding with
                // INVISIBLE keeps the view's space in the layout, and once hidden the view
                // receives no further taps.
                ljActivitylzlyr.setVisibility(View.INVISIBLE);
            }
        });
        // The same pattern repeats for each id: one listener per view, each touching only its own
        // view, so the views can be hidden in any order.
        final View ljActivityovvhb = findViewById(R.id.LJActivityovvhb);
        ljActivityovvhb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityovvhb.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityrywyh = findViewById(R.id.LJActivityrywyh);
        ljActivityrywyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityrywyh.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityxlkcl = findViewById(R.id.LJActivityxlkcl);
        ljActivityxlkcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityxlkcl.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityiweos = findViewById(R.id.LJActivityiweos);
        ljActivityiweos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityiweos.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityplyys = findViewById(R.id.LJActivityplyys);
        ljActivityplyys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityplyys.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityejinc = findViewById(R.id.LJActivityejinc);
        ljActivityejinc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityejinc.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivitysmzbc = findViewById(R.id.LJActivitysmzbc);
        ljActivitysmzbc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivitysmzbc.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityyiiea = findViewById(R.id.LJActivityyiiea);
        ljActivityyiiea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityyiiea.setVisibility(View.INVISIBLE);
            }
        });
        // The order in which listeners are registered has no effect on behaviour, because taps
        // arrive later on the main thread, after onCreate has finished.
        final View ljActivityhxnqb = findViewById(R.id.LJActivityhxnqb);
        ljActivityhxnqb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityhxnqb.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivitylpbyq = findViewById(R.id.LJActivitylpbyq);
        ljActivitylpbyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivitylpbyq.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityapzyw = findViewById(R.id.LJActivityapzyw);
        ljActivityapzyw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityapzyw.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityihqgf = findViewById(R.id.LJActivityihqgf);
        ljActivityihqgf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityihqgf.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityufhni = findViewById(R.id.LJActivityufhni);
        ljActivityufhni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityufhni.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityfofqh = findViewById(R.id.LJActivityfofqh);
        ljActivityfofqh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityfofqh.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivitydsowe = findViewById(R.id.LJActivitydsowe);
        ljActivitydsowe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivitydsowe.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivitychuom = findViewById(R.id.LJActivitychuom);
        ljActivitychuom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After this last listener is set, a tap on any of the seventeen views hides only
                // that view.
                ljActivitychuom.setVisibility(View.INVISIBLE);
            }
        });

        // Runs the full nineteen-hop chain synchronously; the holder and toast below wait until
        // createViewFlipper has returned.
        relayHop1();
        // The holder is a local: its fields are assigned and the object goes out of scope when
        // onCreate ends.
        FlipperTapStrings flipperTapStrings = new FlipperTapStrings();
        flipperTapStrings.first = "Z8aK3MbEgRbihNQ6wDR91SdfoiUUBpMcS8u12acBB";
        flipperTapStrings.second = "N6PZomDLo3lRL0zCoG90dmOVn8QHZLwN1qdHBKQcovRHpb";
        flipperTapStrings.third = "98QiVa9uP6Z0Ox0hiru3TOtLj80DjiPjvjcRNZio8JmhiF1ctel";
        flipperTapStrings.fourth = "zpzzkfJNBzhHkyLWchN3Yx0f8eM7jNWgZNZ4ccg1DRBh2vA7MvtaI4gEV9kB";
        flipperTapStrings.fifth = "PkHjVoO3e1Bl8UBie21wdgtwFqnKsxn2vD1ZRhUx1Ec";
        // LENGTH_SHORT selects the platform's short display time, and getString resolves the text
        // from resources for the current locale.
        Toast.makeText(this, getString(R.string.ljactivityfnobr), Toast.LENGTH_SHORT).show();
    }
}
