/*
 * Runs the first-launch walkthrough: a ViewPager over three slide layouts, a row of dot indicators
 * redrawn by renderDots, and Next and Skip buttons handled by WelcomeClickListener. A flag in the
 * "welcome" preferences records whether the walkthrough has been done. When it has, onCreate
 * forwards to SplashActivity at once. completeFirstLaunch is the exit point: it sets the flag to
 * false, starts SplashActivity and finishes.
 */
package com.milavio.onlinejobs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import holder.ValueHolder;

public class WelcomeActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public ViewPager pager;
    public int[] layouts;
    /**
     * Created at field initialization, before onCreate, and added to the pager there.
     */
    public final WelcomePageListener pageListener = new WelcomePageListener(this);
    public TextView[] dots;
    public LinearLayout dotsLayout;
    public Button btnNext;
    public Button btnSkip;
    /**
     * Holds the "welcome" preferences editor; completeFirstLaunch casts its value back to
     * SharedPreferences.Editor.
     */
    public ValueHolder editorHolder;

    /**
     * Rebuilds every dot on each call. For three layouts and currentPage 1, it removes the old
     * views and adds three "." TextViews in inactive color index 1. It then recolors dot 1 with
     * active color index 1. currentPage must be a valid index into layouts and into both color
     * arrays.
     */
    public final void renderDots(int currentPage) {
        dots = new TextView[layouts.length];
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);
        dotsLayout.removeAllViews();
        int index = 0;
        while (index < dots.length) {
            dots[index] = new TextView(this);
            dots[index].setText(Html.fromHtml("."));
            dots[index].setTextSize(35);
            dots[index].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[index]);
            index++;
        }
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    public final void completeFirstLaunch() {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) editorHolder.value;
        editor.putBoolean("IsFirstTimeLaunch", false);
        // commit() writes synchronously, so the flag is stored before SplashActivity starts.
        editor.commit();
        startActivity(new Intent(WelcomeActivity.this, SplashActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        editorHolder = new ValueHolder(27, false);
        android.content.SharedPreferences sharedPref = getSharedPreferences("welcome", MODE_PRIVATE);
        editorHolder.value = sharedPref.edit();
        // On later launches completeFirstLaunch already calls finish(), and onCreate still
        // continues with the setup below.
        if (!sharedPref.getBoolean("IsFirstTimeLaunch", true)) {
            completeFirstLaunch();
            finish();
        }
        // admobfirefire is reset to 0 in the R.string.firebasefile preferences each time this
        // screen is created.
        android.content.SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.firebasefile), MODE_PRIVATE).edit();
        editor.putInt("admobfirefire", DEFAULT_FLAG);
        editor.apply();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.main_slide);
        pager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        btnNext = (Button) findViewById(R.id.btn_next);
        btnSkip = (Button) findViewById(R.id.btn_skip);
        layouts = new int[]{
                R.layout.welcome_slide1,
                R.layout.welcome_slide2,
                R.layout.welcome_slide3
        };
        renderDots(0);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        WelcomePagerAdapter adapter = new WelcomePagerAdapter(this);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(pageListener);
        btnNext.setOnClickListener(new WelcomeClickListener(this, 0));
        btnSkip.setOnClickListener(new WelcomeClickListener(this, 1));
    }

}
