/*
 * Shows the explore screen as a vertical list of courses, loaded through one of two paths. The
 * database-backed path delivers Resource updates from getLocalMutableLiveData; the network-only
 * path delivers raw responses or Throwables from getMutableLiveData, plus a progress flag.
 * onCreateView picks the path once from the stored offline_mode value, starts the load, attaches
 * observers to the view lifecycle, and wires swipe-to-refresh to reload through the same path.
 * onResume and onPause register and unregister a connectivity receiver that toggles the network
 * banner, and the context field is set in onAttach, cleared in onDetach and checked by observers
 * before toasts.
 */
package com.project.emlenotes.ui.explore;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.project.emlenotes.R;
import com.project.emlenotes.data.explore.ExploreCourses;
import com.project.emlenotes.data.explore.ExploreResponse;
import com.project.emlenotes.databinding.FragmentExploreBinding;
import com.project.emlenotes.di.Resource;
import com.project.emlenotes.di.Status;
import com.project.emlenotes.utilities.SharedPreferenceManager;
import com.project.emlenotes.utilities.Utilities;
import com.project.emlenotes.utilities.WifiReceiver;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

@AndroidEntryPoint(Fragment.class)
public class ExploreFragment extends Hilt_ExploreFragment {
    /**
     * Held between onAttach and onDetach and null outside that span, which the observers check
     * before using it.
     */
    Context context;
    FragmentExploreBinding binding;
    ExploreViewModel viewModel;
    WifiReceiver wifiReceiver;
    String appId;
    String session_id;

    public ExploreFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentExploreBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager();
        appId = "1";
        session_id = sharedPreferenceManager.getString("3");



        // Scoped to this fragment's ViewModelStore, so the view model and its LiveData outlive a
        // recreated view while the fragment instance lives.
        viewModel = new ViewModelProvider(this).get(ExploreViewModel.class);

        // An empty stored value selects the database-backed loader and any other value the
        // network-only loader; the same captured value also steers the refresh listener below.
        String offlineMode = new SharedPreferenceManager().getString("offline_mode");
        if (offlineMode.equals("")) {
            getLocalExploreData();
        } else {
            getExploreData();
        }
        // Made visible before any data arrives; the network-only path's progress and error
        // observers may hide it again.
        binding.exploreLayout.setVisibility(View.VISIBLE);

        binding.swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // offlineMode is read once in onCreateView, so a change to offline_mode
                        // takes effect only when the view is recreated. The observers added there
                        // stay the only ones.
                        if (offlineMode.equals("")) {
                            viewModel.getLocalExploreData(session_id, appId);
                        } else {
                            viewModel.getExploreData(session_id, appId);
                        }
                        // The swipe spinner stops at once rather than when data arrives; the
                        // shimmer or progress observers show the reload instead.
                        binding.swipeRefresh.setRefreshing(false);
                    }
                }
        );


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made and registered on every resume, and onPause unregisters it, so
        // the two calls must stay paired.
        setNetWorkConnection();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver created in the last onResume; the fragment is still attached
        // while pausing, so context is set here.
        context.unregisterReceiver(wifiReceiver);
    }

    private void getLocalExploreData() {

        viewModel.getLocalExploreData(session_id, appId);
        // Observed once, when the view is made; a refresh only loads again.
        viewModel.getLocalMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<List<ExploreCourses>>>() {
            @Override
            public void onChanged(Resource<List<ExploreCourses>> listResource) {
                Log.i("ExploreResponse", " onChangedResults : " + listResource.status);

                // Any data is shown, including database content delivered alongside a loading or
                // error status, and displayExploreData builds a new adapter each time.
                if (listResource.data != null) {
                    Log.i("ExploreResponse", "1");
                    displayExploreData(listResource.data);

                }
                // The shimmer appears only while loading with nothing to show yet, for example on
                // a first launch with an empty table; cached rows replace it right away.
                if (listResource.status == Status.LOADING && (listResource.data == null || listResource.data.isEmpty())) {

                    Log.i("ExploreResponse", "2");
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    Log.i("ExploreResponse", "3");
                    binding.shimmerLayout.setVisibility(View.GONE);
                }

                if (listResource.status == Status.ERROR) {

                    Log.i("ExploreResponse", "4");
                    Log.i("ExploreResponse", "listResource.status : " + listResource.status);
                    Log.i("ExploreResponse", "listResource.status : " + listResource.message);
                    // EOFException is tested first because it is a subclass of IOException and
                    // would otherwise take the network-banner branch.
                    if (listResource.message instanceof EOFException) {
                        if (context != null)
                            Toast.makeText(context, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                    } else if (listResource.message instanceof IOException) {
                        // For an IOException on this path, any data already displayed above stays
                        // on screen and only the network banner is added.
                        if (context != null) {
                            binding.networkLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (context != null)
                            Toast.makeText(context, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                    }
                }


            }
        });


    }

    private void setNetWorkConnection() {
        wifiReceiver = new WifiReceiver();
        // observeForever is not tied to a lifecycle, so this callback runs for every value the
        // receiver posts: 0 shows the offline banner, and any other value hides it.
        wifiReceiver.getIsConnected().observeForever(new Observer<Integer>() {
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
        if (context != null) {
            context.registerReceiver(wifiReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        }


    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("ECPLOREFRAGMENT", "onStart");

    }

    private void getExploreData() {

        viewModel.getExploreData(session_id, appId);
        // The value is either an ExploreResponse or the Throwable posted by the repository, so its
        // type decides between showing data and an error.
        viewModel.getMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object object) {

                if (context != null) {

                    Utilities.print("getExploreData", "Fragment : onChanged");
                    if (object instanceof ExploreResponse) {
                        binding.exploreLayout.setVisibility(View.VISIBLE);
                        ExploreResponse response = (ExploreResponse) object;
                        displayExploreData(response.getCourses());


                    } else if (object instanceof EOFException) {
                        Utilities.print("HOME", "HERE  2 onError : " + object);
                        binding.exploreLayout.setVisibility(View.GONE);
                        if (context != null) {
                            Toast.makeText(context, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                        }
                    } else if (object instanceof IOException) {

                        Utilities.print("HOME", "HERE  1 onError : " + object);
                        binding.exploreLayout.setVisibility(View.GONE);
                        if (context != null) {
                            Toast.makeText(context, getString(R.string.internet_error_msg), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        binding.exploreLayout.setVisibility(View.GONE);
                        if (context != null) {
                            Toast.makeText(context, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        // While the network call is pending the shimmer replaces the list; ExploreViewModel sets
        // this flag true before the call and false on the first result.
        viewModel.showProgress().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                    binding.exploreLayout.setVisibility(View.GONE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                    binding.exploreLayout.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    /**
     * Replaces the adapter and layout manager on each call, so the list is rebuilt from the given
     * courses with prices shown.
     */
    private void displayExploreData(List<ExploreCourses> exploreCourses) {
        binding.exploreLayout.setVisibility(View.VISIBLE);
        ExploreAdapter exploreAdapter = new ExploreAdapter(exploreCourses, context, true);
        binding.libraryRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.libraryRecycle.setAdapter(exploreAdapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }
}
