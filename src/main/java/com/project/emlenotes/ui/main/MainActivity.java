package com.project.emlenotes.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.project.emlenotes.R;
import com.project.emlenotes.databinding.ActivityMainBinding;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.ui.exams.ExamsFragment;
import com.project.emlenotes.ui.explore.ExploreFragment;
import com.project.emlenotes.ui.home.HomeFragment;
import com.project.emlenotes.ui.library.LibraryFragment;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The main screen, opened by SplashScreen and LoginActivity once there is a session. It holds the
 * tab fragments in the ViewPager with id pager, in this order: Home, Library, Explore, Exams.
 * HomeFragment's "show more" switches the pager to page 1, so the library must stay at index 1.
 * The fragments are Hilt entry points, so this activity is one too.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class MainActivity extends Hilt_MainActivity {
    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before inflating, so the tab labels use the chosen language.
        UtilitiesFunctions.setLocaleLanguage(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // FragmentPagerAdapter calls getItem only for pages its fragment manager doesn't already
        // hold, so fragments restored after recreation are reused.
        binding.pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // The tab bar takes its labels from the adapter's page titles and follows the pager both
        // ways: a tap switches the page, a swipe or setCurrentItem selects the tab.
        binding.tabLayout.setupWithViewPager(binding.pager);
    }

    /**
     * Only the page on screen is resumed, so a tab's onResume work (HomeFragment's network
     * receiver, for one) runs only while that tab is shown.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(@NonNull FragmentManager fragmentManager) {
            // Pages off screen are kept started but never resumed.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions must match getPageTitle. Position 0, or any position outside 1–3, gives
            // Home.
            switch (position) {
                case 1:
                    return new LibraryFragment();
                case 2:
                    return new ExploreFragment();
                case 3:
                    return new ExamsFragment();
                default:
                    return new HomeFragment();
            }
        }

        @Override
        public int getCount() {
            // Must match the cases above. Raising it without adding a case adds another Home page.
            return 4;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Same order as getItem, so each tab label names its own page.
            switch (position) {
                case 1:
                    return getString(R.string.tab_library);
                case 2:
                    return getString(R.string.tab_explore);
                case 3:
                    return getString(R.string.tab_exams);
                default:
                    return getString(R.string.tab_home);
            }
        }
    }
}
