/*
 * Builds the home screen. On view creation it reads the session id and stored user details from
 * shared preferences, then loads home data in one of two ways: from the view model's local
 * LiveData when the "offline_mode" preference is empty, or through the network call otherwise.
 * Both ways end in displayHomeData, which fills the billboard pager and three horizontal lists,
 * and they may open a phone-confirmation dialog for a user whose phone is not confirmed. That
 * dialog sends the number through ConfirmCodeViewModel, and a successful reply opens
 * ConfirmCodeActivity with the shared userModel field. A WifiReceiver, registered in onResume and
 * unregistered in onPause, toggles a network banner, and the context field, set only while the
 * fragment is attached, guards most UI work.
 */
package com.project.emlenotes.ui.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.project.emlenotes.R;
import com.project.emlenotes.data.APIResponse;
import com.project.emlenotes.data.home.Billboard;
import com.project.emlenotes.data.home.ContinueWatching;
import com.project.emlenotes.data.home.FreeLessons;
import com.project.emlenotes.data.home.HomeResponse;
import com.project.emlenotes.data.home.Library;
import com.project.emlenotes.data.home.UserModel;
import com.project.emlenotes.databinding.FragmentHomeBinding;
import com.project.emlenotes.di.Resource;
import com.project.emlenotes.di.Status;
import com.project.emlenotes.ui.chapteroverview.ChapterOverViewModel;
import com.project.emlenotes.ui.home.adapters.ContinueWatchingAdapter;
import com.project.emlenotes.ui.home.adapters.FreeLessonsAdapter;
import com.project.emlenotes.ui.home.adapters.LibraryAdapter;
import com.project.emlenotes.ui.phonenumber.ConfirmCodeActivity;
import com.project.emlenotes.ui.phonenumber.ConfirmCodeViewModel;
import com.project.emlenotes.ui.phonenumber.ConfirmPhoneNumber;
import com.project.emlenotes.ui.settings.SettingsActivity;
import com.project.emlenotes.utilities.SharedPreferenceManager;
import com.project.emlenotes.utilities.Utilities;
import com.project.emlenotes.utilities.WifiReceiver;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Naming the base class makes the fragment extend the Hilt-generated Hilt_HomeFragment, which
 * performs injection on attach, so the host activity must also be a Hilt entry point.
 */
@AndroidEntryPoint(Fragment.class)
public class HomeFragment extends Hilt_HomeFragment {

    /**
     * user_name and user_email start as empty strings and are replaced in onCreateView by the
     * values stored in preferences.
     */
    String session_id, appId, user_name = "", user_email = "";
    FragmentHomeBinding binding;
    /**
     * Holds the list last handed to the slider adapter, so the tap listener can map the pager's
     * current page to its link.
     */
    List<Billboard> billboard;
    HomeViewModel homeViewModel;
    ChapterOverViewModel viewModel;
    ConfirmCodeViewModel confirmCodeViewModel;
    ConfirmPhoneNumber confirmPhoneNumber;
    /**
     * Null until the first progress signal from confirmCodeViewModel; each true signal replaces it
     * with a new dialog.
     */
    ProgressDialog loading;
    /**
     * Set in onAttach and cleared in onDetach; callbacks check it before toasts and other UI work.
     */
    Context context;
    /**
     * Created in setNetWorkConnection during onCreateView, so onResume can register it only after
     * the view has been created.
     */
    WifiReceiver wifiReceiver;

    /**
     * A public no-argument constructor lets the framework re-create the fragment after process
     * death or a configuration change.
     */
    public HomeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        appId = "1";
        viewModel = new ViewModelProvider(this).get(ChapterOverViewModel.class);
        // The session id is stored under the key "3" and is passed to every home load and confirm
        // request below.
        session_id = new SharedPreferenceManager().getString("3");
        Utilities.print("HOME", "session_id : " + session_id);

        user_name = new SharedPreferenceManager().getString("user_name");
        user_email = new SharedPreferenceManager().getString("user_email");

        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        confirmCodeViewModel = new ViewModelProvider(this).get(ConfirmCodeViewModel.class);

        // A single dialog helper serves each created view, so the isShowing checks in
        // showConfirmationDialog all refer to this same instance.
        confirmPhoneNumber = new ConfirmPhoneNumber(getActivity());

        // Runs before any load, so the confirm observers are in place before the dialog can send a
        // code.
        setConfirmationSetting();

        setHomeMenu();

        // An empty value selects the local-data path; any other stored value selects the network
        // call whose results arrive through getMutableLiveData.
        String offlineMode = new SharedPreferenceManager().getString("offline_mode");
        if (offlineMode.equals("")) {
            // get home data from local database
            getLocalHomeData();
            setLocalHomeObserver();
        } else {
            getHomeData();
        }

        // offlineMode is captured once when the view is created, so a refresh keeps using that mode
        // even if the preference changes later.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (offlineMode.equals("")) {
                    // the view model hands out a new LiveData, which starts its load once observed
                    getLocalHomeData();
                    setLocalHomeObserver();
                } else {
                    getHomeData();
                }
                // The pull indicator is cleared right away rather than when the load ends; the
                // shimmer shows the load's progress instead.
                binding.swipeRefresh.setRefreshing(false);
            }
        });

        // The value is either a HomeResponse or the error raised by the call; EOFException is a
        // subclass of IOException, so it is tested first, or it would be reported as a connection
        // error.
        homeViewModel.getMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                if (context != null) {
                    if (object instanceof HomeResponse) {
                        binding.homeLayout.setVisibility(View.VISIBLE);

                        HomeResponse response = (HomeResponse) object;
                        displayHomeData(response);

                        // Name and email are stored for later sessions only when present, so a
                        // null field keeps the value saved earlier.
                        if (response.getUser() != null) {
                            displayUserImage(response.getUser());
                            // This path offers the dialog whenever the phone is unconfirmed;
                            // showConfirmationDialog itself skips it once the user has dismissed
                            // it.
                            if (!response.getUser().isPhoneConfirmed()) {
                                showConfirmationDialog(response.getUser());
                            }
                            if (response.getUser().getEmail() != null) {
                                new SharedPreferenceManager().saveString("user_email", response.getUser().getEmail());
                            }
                            if (response.getUser().getName() != null) {
                                new SharedPreferenceManager().saveString("user_name", response.getUser().getName());
                            }
                        }

                    } else if (object instanceof EOFException) {
                        Utilities.print("HOME", "HERE  2 onError : " + object);
                        hideLayouts();
                        if (context != null) {
                            Toast.makeText(context, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                        }
                    } else if (object instanceof IOException) {
                        Utilities.print("HOME", "HERE  1 onError : " + object);
                        hideLayouts();
                        if (context != null) {
                            Toast.makeText(context, getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Utilities.print("HOME", "HERE  3 onError : " + object);
                        hideLayouts();
                        if (context != null) {
                            Toast.makeText(context, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        // True hides the content behind the shimmer; false hides only the shimmer, and homeLayout
        // comes back only when a HomeResponse arrives, so after an error it stays hidden.
        homeViewModel.showProgress().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                    binding.homeLayout.setVisibility(View.GONE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        setNetWorkConnection();

        return view;
    }

    /**
     * Must be called before setLocalHomeObserver: observers come off the current
     * localMutableLiveData first, and only then is the load for session_id requested, so observing
     * in the other order would attach to the old LiveData.
     */
    private void getLocalHomeData() {
        // The earlier load's LiveData is left unobserved, so its later database changes are not
        // shown again next to the new load's.
        homeViewModel.localMutableLiveData.removeObservers(getViewLifecycleOwner());
        homeViewModel.getLocalHomeData(session_id);
    }

    private void setLocalHomeObserver() {
        // A Resource carries a status, any cached data and an error in message; data is shown
        // whenever present, even during LOADING or ERROR, so cached content stays on screen while
        // a refresh runs.
        homeViewModel.localMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Resource<HomeResponse>>() {
            @Override
            public void onChanged(Resource<HomeResponse> homeResponseResource) {
                Log.i("HomeResponse", " onChangedResults : " + homeResponseResource.status);
                if (homeResponseResource.data != null) {
                    binding.homeLayout.setVisibility(View.VISIBLE);
                    displayHomeData(homeResponseResource.data);
                    UserModel user = homeResponseResource.data.getUser();
                    if (user != null) {
                        displayUserImage(user);
                        // Only the server's fresh answer tells whether the phone is confirmed by now.
                        if (homeResponseResource.status == Status.SUCCESS && !user.isPhoneConfirmed()) {
                            showConfirmationDialog(user);
                        }
                    }
                }

                // The shimmer appears only while loading with nothing cached; for example, LOADING
                // with cached data shows the content and hides the shimmer.
                if (homeResponseResource.status == Status.LOADING && homeResponseResource.data == null) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }

                // Unlike the network path, an error here leaves homeLayout as it was, so cached
                // content remains visible; an IOException shows the network banner instead of a
                // toast.
                if (homeResponseResource.status == Status.ERROR) {
                    Log.i("HomeResponse", " resource.message : " + homeResponseResource.message);
                    if (homeResponseResource.message instanceof EOFException) {
                        if (context != null) {
                            Toast.makeText(context, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                        }
                    } else if (homeResponseResource.message instanceof IOException) {
                        if (context != null) {
                            binding.networkLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (context != null) {
                            Toast.makeText(context, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each register must be matched by the unregister in onPause, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        context.registerReceiver(wifiReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public void onPause() {
        super.onPause();
        context.unregisterReceiver(wifiReceiver);
    }

    private void setNetWorkConnection() {
        wifiReceiver = new WifiReceiver();

        // The receiver reports an Integer in which 0 shows the no-network banner and any other
        // value hides it; the observer is removed automatically when the view is destroyed.
        wifiReceiver.getIsConnected().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer isConnected) {
                System.out.println("WifiReceiver : " + isConnected);
                if (isConnected == 0) {
                    binding.networkLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.networkLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Results and progress for this call reach the getMutableLiveData and showProgress observers
     * registered in onCreateView.
     */
    private void getHomeData() {
        homeViewModel.getHomeData(session_id);
    }

    /**
     * Fills the billboard, free lessons, library and continue-watching sections in that order;
     * each list must be non-null, since size() is called on it directly.
     */
    private void displayHomeData(HomeResponse homeResponse) {
        displayImages(homeResponse.getBillboard());
        displayFreeLessons(homeResponse.getFreeLessons());
        displayLibraryData(homeResponse.getLibrary());
        displayContinueWatching(homeResponse.getContinueWatching());
    }

    /**
     * Holds the user from the last dialog shown; the confirm button writes the entered phone into
     * it, and a successful confirm reply passes it to ConfirmCodeActivity as "user_model".
     */
    UserModel userModel;

    private void showConfirmationDialog(UserModel user) {

        // Once the back button has saved "SHOW_CONFIRM_PHONE_DIALOG", the preference is no longer
        // empty and the dialog is not offered again.
        if (new SharedPreferenceManager().getString("SHOW_CONFIRM_PHONE_DIALOG").isEmpty()) {

            // Nothing is set up while the dialog is already showing or the fragment has no
            // activity.
            if (!confirmPhoneNumber.isShowing() && getActivity() != null) {

                userModel = user;
                confirmPhoneNumber.setUserPhone(user.getPhone());

                if (!confirmPhoneNumber.isShowing()) {
                    confirmPhoneNumber.showConfirmDialog();
                }
                // The dialog's root layout must contain iv_back, send_code and phone, or these
                // lookups return null.
                ImageView backButton = confirmPhoneNumber.root.findViewById(R.id.iv_back);
                Button confirm = confirmPhoneNumber.root.findViewById(R.id.send_code);
                final TextInputEditText phone_ET = confirmPhoneNumber.root.findViewById(R.id.phone);

                phone_ET.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // keep the "+20" prefix in front of the number
                        if (!charSequence.toString().startsWith("+20")) {
                            // Text of up to three characters without the prefix, such as "+2", is
                            // reset to "+20" with the cursor at its end.
                            if (charSequence.length() <= "+20".length()) {
                                phone_ET.setText("+20");
                                phone_ET.setSelection("+20".length());
                            } else {
                                // Longer text has its first three characters replaced rather than
                                // prefixed: "0101234567" becomes "+20" + "1234567"; since the new
                                // text starts with "+20", the onTextChanged call caused by setText
                                // leaves it unchanged.
                                String text = "+20" +
                                        charSequence.subSequence("+20".length(), charSequence.length());
                                String formatted = String.valueOf(PhoneNumberUtils.formatNumber(text));
                                phone_ET.setText(formatted);
                                phone_ET.setSelection(charSequence.length());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // The stored phone is set after the watcher is attached, so a number lacking the
                // prefix is rewritten by the rules above.
                phone_ET.setText(user.getPhone());

                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // save dialog to not showing .
                        new SharedPreferenceManager().saveString("SHOW_CONFIRM_PHONE_DIALOG", "1");
                        confirmPhoneNumber.dismissDialog();
                    }
                });

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Spaces that formatNumber may have inserted are removed before the length
                        // check; other separators are kept and count toward the length.
                        String phoneString = phone_ET.getText().toString();
                        phoneString = phoneString.replace(" ", "");

                        // Exactly 13 characters are required, for example "+20" followed by 10
                        // digits as in "+201012345678".
                        if (phoneString.length() != 13) {
                            phone_ET.setError("invalid phone number");
                        } else {
                            userModel.setPhone(phoneString);
                            Utilities.print("ConfirmPhone", phoneString);
                            // The reply arrives in the observers registered in
                            // setConfirmationSetting, which also show and dismiss the progress
                            // dialog.
                            confirmCodeViewModel.confirmCode(session_id, phoneString, "", "1");

                        }
                    }
                });
            }
        }
    }

    /**
     * Only the content is hidden; the shimmer is handled by the progress observer.
     */
    private void hideLayouts() {
        binding.homeLayout.setVisibility(View.GONE);
    }

    private void displayContinueWatching(List<ContinueWatching> continueWatching) {
        // An empty list hides the whole section; otherwise a new adapter and horizontal layout
        // manager are created on each call, so a refresh replaces the list instead of updating it.
        if (continueWatching.size() > 0) {

            Log.i("displayContinueWatching", "size : " + continueWatching.size());

            for (int i = 0; i < continueWatching.size(); i++) {
                Log.i("displayContinueWatching", "headphone :" + i + " : " + continueWatching.get(i).getSecurity_headphone());
            }

            binding.continueWatchingRecycle.setVisibility(View.VISIBLE);
            binding.continueWatchingLayout.setVisibility(View.VISIBLE);
            ContinueWatchingAdapter continueWatchingAdapter = new ContinueWatchingAdapter(continueWatching, context);
            binding.continueWatchingRecycle.setAdapter(continueWatchingAdapter);
            binding.continueWatchingRecycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        } else {
            binding.continueWatchingRecycle.setVisibility(View.GONE);
            binding.continueWatchingLayout.setVisibility(View.GONE);

        }
    }

    private void displayUserImage(UserModel user) {
        if (context != null) {
            // Glide ties the request to the activity's lifecycle, and the context check keeps
            // getActivity from returning null here; the placeholder shows until the image loads or
            // when it fails.
            Glide.with(getActivity())
                    .load(user.getImage())
                    .centerCrop()
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .into(binding.userImage);
        }
    }

    private void displayLibraryData(List<Library> libraryLIst) {
        if (libraryLIst.size() > 0) {
            binding.libraryRecycle.setVisibility(View.VISIBLE);
            binding.libraryLayout.setVisibility(View.VISIBLE);
            LibraryAdapter libraryAdapter = new LibraryAdapter(libraryLIst, context);
            binding.libraryRecycle.setAdapter(libraryAdapter);
            binding.libraryRecycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            // Show more switches the host activity's ViewPager with id pager to its second page,
            // so the host layout must contain that pager.
            binding.showMoreLibrary.setOnClickListener(view -> {
                ViewPager pagerView = getActivity().findViewById(R.id.pager);
                pagerView.setCurrentItem(1);
            });
        } else {
            binding.libraryRecycle.setVisibility(View.GONE);
            binding.libraryLayout.setVisibility(View.GONE);
        }
    }

    private void displayFreeLessons(List<FreeLessons> freeLessonsList) {
        if (freeLessonsList.size() > 0) {
            binding.freeLessonRecycle.setVisibility(View.VISIBLE);
            binding.freeLessonLayout.setVisibility(View.VISIBLE);
            FreeLessonsAdapter freeLessonsAdapter = new FreeLessonsAdapter(freeLessonsList, context);
            binding.freeLessonRecycle.setAdapter(freeLessonsAdapter);
            binding.freeLessonRecycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        } else {
            binding.freeLessonRecycle.setVisibility(View.GONE);
            binding.freeLessonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * An empty billboard list hides the pager, and the previous slider setup is left as it was.
     */
    private void displayImages(List<Billboard> billboard) {
        if (billboard.size() > 0) {
            binding.viewPage.setVisibility(View.VISIBLE);
            setImageSliderSettings(billboard);
        } else {
            binding.viewPage.setVisibility(View.GONE);
        }

    }

    /**
     * Without a context neither the adapter nor the billboard field is updated, which keeps the
     * tap listener reading the list that the adapter shows.
     */
    private void setImageSliderSettings(List<Billboard> billboard) {
        if (context != null) {
            this.billboard = billboard;
            ImageAdapter imageAdapter = new ImageAdapter(context, billboard);
            binding.viewPage.setAdapter(imageAdapter);

            // Create a new GestureDetector object to detect clicks on the image
            final GestureDetector detector = new GestureDetector(context, new TapGestureListener());

            // Set an OnTouchListener on the image to handle taps
            binding.viewPage.setOnTouchListener((view, event) -> {
                detector.onTouchEvent(event);
                return false;
            });
        }
    }

    /**
     * onSingleTapConfirmed fires only when the tap is not the start of a double tap.
     */
    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override   // Called when the image is tapped
        public boolean onSingleTapConfirmed(MotionEvent e) {
            try {
                // Get the link of the current billboard
                String link = billboard.get(binding.viewPage.getCurrentItem()).getLink();

                if (!(link.startsWith("http://") || link.startsWith("https://"))) {
                    // Prefix links without a scheme with http://
                    link = "http://" + link;

                }
                Log.i("LINK", "link : " + link);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));

                // Open the link in a web browser
                startActivity(intent);

            } catch (Exception exception) {
                Toast.makeText(context, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
            }


            return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * The popup is anchored to the user image and its menu is inflated once; a click on the image
     * only shows it.
     */
    private void setHomeMenu() {
        if (context != null) {

            // Instance of popup menu.
            PopupMenu pm = new PopupMenu(context, binding.userImage);


            // Show the popup menu when the user image is clicked.
            binding.userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pm.show();
                }
            });


            // Getting menu items from menu resource.
            pm.getMenuInflater().inflate(R.menu.home_menu, pm.getMenu());

            // Calling setOnMenuItemClickListener of popup menu.
            pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.setting:
                            Intent intent = new Intent(context, SettingsActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.logOut:
                            new AlertDialog.Builder(context)
                                    .setTitle(context.getString(R.string.logOut))
                                    .setMessage(context.getString(R.string.are_you_sure_you_want_to_log_out))
                                    .setPositiveButton(R.string.logOut, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Utilities.logOut(context);
                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, null)
                                    .setIcon(android.R.drawable.ic_dialog_alert).show();
                            break;
                    }

                    // Every item is reported as handled, including any id not matched by the
                    // switch.
                    return true;
                }
            });
        }
    }


    /**
     * Each true signal creates a new non-cancelable ProgressDialog and overwrites loading, so a
     * later false dismisses only the newest one.
     */
    private void setConfirmationSetting() {
        confirmCodeViewModel.showProgress().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!aBoolean) {
                    Utilities.print("ConfirmPhone", "loading.dismiss()");
                    if (loading != null) {
                        loading.dismiss();
                    }
                } else {
                    Utilities.print("ConfirmPhone", "loading.show");
                    loading = ProgressDialog.show(context, null, "Please wait...", false, false);
                }
            }
        });
        confirmCodeViewModel.getMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object response) {

                // A status of "1" closes the confirm dialog and opens ConfirmCodeActivity with
                // userModel; any other status shows an error toast, and EOFException is checked
                // before IOException as on the home path.
                if (response instanceof APIResponse) {
                    APIResponse apiResponse = (APIResponse) response;
                    Utilities.print("ConfirmPhone", "APIResponse : " + apiResponse.getStatus());
                    if (context != null) {

                        if (apiResponse.getStatus().equals("1")) {
                            confirmPhoneNumber.dismissDialog();
                            Intent intent = new Intent(context, ConfirmCodeActivity.class);
                            intent.putExtra("user_model", userModel);

                            // start only while the fragment is attached to its activity
                            FragmentActivity fragmentActivity = getActivity();
                            if (isAdded() && fragmentActivity != null) {
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(context, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (response instanceof EOFException) {
                    if (context != null) {
                        Toast.makeText(context, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                    }
                } else if (response instanceof IOException) {
                    if (context != null) {
                        Toast.makeText(context, getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (context != null) {
                        Toast.makeText(context, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * onAttach runs before onCreateView, so the context checks made during view setup see a
     * non-null value.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Clearing the field makes later callbacks skip their UI work once the fragment has left its
     * activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }
}
