/*
 * Shows the course library in a list and lets the user search, sort and filter it. The library
 * loads either through a database-backed resource or through a direct network call, chosen by the
 * stored offline_mode value. Both load paths end in displayLibraryData, which stores the list in
 * courses and rebuilds the adapter. Every search, sort and filter then works from that stored list
 * and hands the adapter a new list, so the stored order never changes. A WifiReceiver registered
 * in onResume and unregistered in onPause toggles the no-connection banner.
 */
package com.project.emlenotes.ui.library;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.project.emlenotes.R;
import com.project.emlenotes.data.library.Courses;
import com.project.emlenotes.data.library.LibraryResponse;
import com.project.emlenotes.databinding.FragmentLibraryBinding;
import com.project.emlenotes.di.Resource;
import com.project.emlenotes.di.Status;
import com.project.emlenotes.ui.library.adapters.CoursesAdapter;
import com.project.emlenotes.utilities.SharedPreferenceManager;
import com.project.emlenotes.utilities.WifiReceiver;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

@AndroidEntryPoint(Fragment.class)
public class LibraryFragment extends Hilt_LibraryFragment {
    FragmentLibraryBinding binding;
    String appId;
    String session_id;
    LibraryViewModel viewModel ;
    CoursesAdapter coursesAdapter ;
    WifiReceiver wifiReceiver ;
    /**
     * Set in onAttach and cleared in onDetach; callbacks that can fire late check it before making
     * a toast or showing the banner.
     */
    Context context;
    /**
     * Last list passed to displayLibraryData; every filter and sort starts from it, so one filter
     * never narrows another's result.
     */
    List<Courses> courses = new ArrayList<>() ;
    /**
     * Stays null when context was null in setFilterMenu, which is why displayLibraryData checks it
     * before resetting the check marks.
     */
    PopupMenu pm ;
    /**
     * Chooses which filter onQueryTextChange runs; the courses and doctors menu items set it, and
     * displaying new data does not reset it.
     */
    String filter_by = "courses";
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLibraryBinding.inflate(inflater,container,false);
        View view = binding.getRoot();
        appId = "1";
        // Session id read from preferences; it and appId are passed unchanged to both load paths.
        session_id = new SharedPreferenceManager().getString("3");
        viewModel = new ViewModelProvider(this).get(LibraryViewModel.class);
        String offlineMode = new SharedPreferenceManager().getString("offline_mode");
        // An empty stored value selects the database-backed path through getLocalData; any other
        // value selects the direct network call.
        if ( offlineMode.equals("") ){
            getLocalData();
        }else{
            getLibraryData();
        }
        // Runs after a load has been started; the list layout stays hidden until
        // displayLibraryData, or a local result that is not an empty LOADING one, makes it
        // visible.
        hideLayouts();
        setFilterMenu();
        // Refresh loads the same path again; the direct path's observers, added above, stay the
        // only ones. The spinner is cleared at once, not when data arrives.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if ( offlineMode.equals("") ){
                getLocalData();
            }else{
                viewModel.getLibraryData( session_id , appId );
            }
            binding.swipeRefresh.setRefreshing(false);
        });
        binding.radio.setVisibility(View.GONE);
        binding.searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                binding.radio.setVisibility(View.GONE);
                return false;
            }
        });
        binding.searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit (String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange (String newText) {

                // Each keystroke filters the full stored list again in the current mode. An empty
                // query matches every course in course-name mode, and every course with at least
                // one chapter in the chapter and doctor modes, because contains("") is true.
                switch (filter_by) {
                    case "courses":
                        filterByCourseName(newText);
                        break;
                    case "chapters":
                        filterByChapterName(newText);
                        break;
                    case "doctors":
                        filterByDoctorName(newText);
                        break;
                }

                return false;
            }
        });
        return view;
    }
    /**
     * Keeps courses whose first chapter's name contains the text, ignoring case; only chapter
     * index 0 is checked, and courses with no chapters never match. Example: "INTRO" matches a
     * first chapter named "Introduction" because both sides are lower-cased to "intro" and
     * "introduction". Below API 24 the adapter is not updated.
     */
    private void filterByChapterName ( String chapterName ) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            List<Courses> list = courses.stream().filter(course -> {
                if ( course.getChapters() != null && course.getChapters().size() > 0) {
                     return   course.getChapters().get(0).getName().toLowerCase().contains(chapterName.toLowerCase());
                }else{
                    return false;
                }
            })  .collect(Collectors.toList());
            // The adapter is null until the first displayLibraryData, so text typed before data
            // arrives changes nothing.
            if (coursesAdapter != null)
                coursesAdapter.setFilterdData(list);
        }
    }
    /**
     * Sorts an array copy of courses, so the stored list keeps its load order, which unchecking a
     * sort item later restores through displayLibraryData.
     */
    private void sortAscending ( ) {
        Courses[] sortedCourses = new  Courses[courses.size()];
        sortedCourses = courses.toArray(sortedCourses);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // String's natural order is case-sensitive: "Zoology" sorts before "anatomy" because
            // upper-case letters come first in char order.
            Arrays.sort(sortedCourses,  Comparator.comparing(Courses::getName));
            if (coursesAdapter != null)
                coursesAdapter.setFilterdData( Arrays.asList(sortedCourses));
        }
    }
    /**
     * Same as sortAscending with the comparator reversed, so "anatomy" comes before "Zoology".
     */
    private void sortDescending ( ) {
        Courses[] sortedCourses = new  Courses[courses.size()];
        sortedCourses = courses.toArray(sortedCourses);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Arrays.sort(sortedCourses,  Comparator.comparing(Courses::getName).reversed());
            if (coursesAdapter != null)
                coursesAdapter.setFilterdData( Arrays.asList(sortedCourses));
        }
    }
    /**
     * Built only when context is set; otherwise the filter button gets no click listener and pm
     * stays null.
     */
    private void setFilterMenu () {

        if (context != null) {
            pm =  new PopupMenu(context, binding.filter);
            binding.filter.setOnClickListener(view -> pm.show());

            pm.getMenuInflater().inflate(R.menu.filter_menu, pm.getMenu());
            // The two sort items and the two mode items each work as a pair: checking one unchecks
            // its partner, and tapping a checked item unchecks it and redisplays courses in load
            // order. displayLibraryData also clears all four checks, so after any reset nothing in
            // the menu is checked.
            pm.setOnMenuItemClickListener ( menuItem -> {

                switch ( menuItem.getItemId()){
                    case R.id.descending:
                        if ( ! menuItem.isChecked() ) {
                            menuItem.setChecked(true);
                            pm.getMenu().findItem(R.id.ascending).setChecked(false);
                            sortDescending();
                        }else{
                            // clear filteration
                            menuItem.setChecked(false);
                            displayLibraryData (courses );
                        }
                        break;
                    case R.id.ascending:
                        if ( ! menuItem.isChecked() ) {
                            menuItem.setChecked(true);
                            pm.getMenu().findItem(R.id.descending).setChecked(false);
                            sortAscending();
                        }else{
                            // clear filteration
                            menuItem.setChecked(false);
                            displayLibraryData (courses );
                        }
                        break;
                    case R.id.clear_filter:
                        displayLibraryData (courses );
                        break;
                    case R.id.courses:
                        // The mode is set whether the item is being checked or unchecked, so
                        // unchecking it leaves this mode active while the list is reset. Switching
                        // mode does not re-filter the shown list; the new mode applies from the
                        // next keystroke.
                        filter_by =  "courses";
                        if ( ! menuItem.isChecked() ) {
                            menuItem.setChecked(true);
                            pm.getMenu().findItem(R.id.doctors).setChecked(false);
                        }else{
                            // clear filteration
                            menuItem.setChecked(false);
                            displayLibraryData (courses );
                        }
                        break;
                    case R.id.doctors:
                        filter_by =  "doctors";
                        if ( ! menuItem.isChecked() ) {
                            menuItem.setChecked(true);
                            pm.getMenu().findItem(R.id.courses).setChecked(false);
                        }else{
                            // clear filteration
                            menuItem.setChecked(false);
                            displayLibraryData (courses );
                        }
                        break;
                }
                // Returning true marks the click as handled.
                return true;
            });
        }
    }

    /**
     * Same rule as filterByChapterName but on the first chapter's doctor name, so a doctor who
     * appears only in later chapters does not match.
     */
    private void filterByDoctorName ( String doctorName ) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            List<Courses> list = courses.stream().filter(course -> {
                if ( course.getChapters() != null && course.getChapters().size() > 0) {
                    return   course.getChapters().get(0).getDoctorName().toLowerCase().contains(doctorName.toLowerCase());
                }else{
                    return false;
                }
            } ) .collect(Collectors.toList());
            if (coursesAdapter != null)
                coursesAdapter.setFilterdData(list);
        }
    }

    /**
     * Matches the course's own name, ignoring case; unlike the chapter modes it needs no chapter
     * list.
     */
    private void filterByCourseName ( String course ) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            List<Courses> list = courses.stream().filter(t -> t.getName().toLowerCase().contains(course.toLowerCase()))  .collect(Collectors.toList());
            if (coursesAdapter != null)
                coursesAdapter.setFilterdData(list);
        }
    }
    @Override
    public void onResume () {
        super.onResume();
        // A new receiver is created and registered on every resume, and onPause unregisters the
        // one registered last, so the two stay paired.
        setNetWorkConnection() ;
    }
    @Override
    public void onPause () {
        super.onPause();
        // Unregisters the receiver from the latest onResume; context is still set here because
        // onDetach comes later.
        context.unregisterReceiver(wifiReceiver);
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setNetWorkConnection(){
        wifiReceiver  = new WifiReceiver();
        wifiReceiver.getIsConnected().observeForever(new Observer<Integer>() {
            @Override
            public void onChanged ( Integer isConnected ) {
                System.out.println("WifiReceiver : "+isConnected );
                // A value of 0 shows the no-connection banner; any other value hides it.
                if( isConnected == 0 ){
                    // no connection
                    binding.networkLayout.setVisibility(View.VISIBLE);
                }else{
                    // Internet Connection found
                    binding.networkLayout.setVisibility(View.GONE);
                }
            }
        });
        // CONNECTIVITY_ACTION broadcasts drive the receiver, registered on the attached Context.
        context.registerReceiver(wifiReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
    private  void getLocalData (){
        // The earlier load's LiveData is left unobserved, so its later database changes are not
        // shown again next to the new load's.
        viewModel.localMutableLiveData.removeObservers(getViewLifecycleOwner());
        // Order matters: the old LiveData's observers are removed before this call replaces the
        // field with a new LiveData, and the new one is observed only after it is assigned.
        viewModel.getLocalLibraryData( session_id , appId );
        viewModel.localMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Resource<List<Courses>>>() {
            @Override
            public void onChanged (  Resource<List<Courses>> listResource) {
                Log.i("LibraryResponse"," onChangedResults : "+listResource.status);
                // Data is displayed whenever it is present, so rows that arrive with a LOADING or
                // ERROR status are shown too.
                if(listResource.data!=null){
                    Log.i("LibraryResponse","1 => "+listResource.data.size());
                    displayLibraryData ( listResource.data );
                }
                // The shimmer shows only while loading with nothing to display; any other state
                // hides it and reveals the list, even an empty one. Example: LOADING with 3 rows
                // shows the list, while LOADING with 0 rows shows the shimmer.
                if ( listResource.status == Status.LOADING && ( listResource.data == null || listResource.data.isEmpty() ) ){
                    Log.i("LibraryResponse","2");
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                }else{
                    Log.i("LibraryResponse","3");
                    binding.shimmerLayout.setVisibility(View.GONE);
                    binding.libraryLayout.setVisibility(View.VISIBLE);
                }
                if ( listResource.status == Status.ERROR )  {
                    Log.i("LibraryResponse","4");
                    Log.i("LibraryResponse","listResource.status : "+listResource.status);
                    Log.i("LibraryResponse","listResource.status : "+listResource.message);
                    // EOFException is tested before IOException because it is a subclass and would
                    // otherwise take the no-internet branch.
                    if ( listResource.message instanceof EOFException ){
                        if ( context != null ) Toast.makeText(context, getString(R.string.error_msg),Toast.LENGTH_LONG).show();
                    }else if ( listResource.message instanceof IOException ){
                        if ( context != null )   {
                            // no internet
                            binding.networkLayout.setVisibility(View.VISIBLE);
                        }
                    }else {
                        if ( context != null ) Toast.makeText(context, getString(R.string.error_msg),Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
    /**
     * Starts the direct network load and observes the view model's result and progress. The result
     * arrives either as a LibraryResponse or as the Throwable the request failed with.
     */
    private  void getLibraryData ( ) {
        viewModel.getLibraryData( session_id , appId );
        viewModel.getMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                    // Types are checked in the same order as the local path, with EOFException
                    // before its superclass IOException.
                    if ( object instanceof LibraryResponse ){
                        LibraryResponse response = (LibraryResponse) object ;
                        // a null course list shows as an empty library, as the database path does
                        displayLibraryData(response.getCourses() != null ? response.getCourses() : new ArrayList<>());
                    }else if ( object instanceof EOFException ){
                        if ( context != null ) Toast.makeText(context, getString(R.string.error_msg),Toast.LENGTH_LONG).show();
                    }else if ( object instanceof IOException ){
                        if ( context != null )   {
                            // no internet
                            binding.networkLayout.setVisibility(View.VISIBLE);
                        }
                    }else {
                        if ( context != null ) Toast.makeText(context, getString(R.string.error_msg),Toast.LENGTH_LONG).show();
                    }
            }
        });
        // Shimmer visibility follows the view model's progress flag, which is set true when the
        // request starts and false when a response or an error arrives.
        viewModel.showProgress().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if ( aBoolean ) binding.shimmerLayout.setVisibility(View.VISIBLE);
                else binding.shimmerLayout.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Shared end of both load paths and of every reset: the list is stored as courses, a new
     * adapter is built from it, and all sort and mode checks are cleared, while filter_by is left
     * as it was.
     */
    private void displayLibraryData ( List<Courses> response ) {
        Log.i("LibraryResponse","displayLibraryData : "+response.size());
        courses =  response ;
        binding.libraryLayout.setVisibility(View.VISIBLE);
        coursesAdapter = new CoursesAdapter(response , context , false ) ;
        binding.libraryRecycle.setLayoutManager(new LinearLayoutManager(context)) ;
        binding.libraryRecycle.setAdapter(coursesAdapter);
        if ( pm != null ) {
            pm.getMenu().findItem(R.id.descending).setChecked(false);
            pm.getMenu().findItem(R.id.ascending).setChecked(false);
            pm.getMenu().findItem(R.id.courses).setChecked(false);
            pm.getMenu().findItem(R.id.doctors).setChecked(false);
        }
    }
    private void hideLayouts () {
        binding.libraryLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context ;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null ;
    }
}
