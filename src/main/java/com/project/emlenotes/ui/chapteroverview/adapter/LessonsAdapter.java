/*
 * Shows one row per lesson of a topic and picks, for each row, a locked, free-trial or purchased
 * layout. The choice comes from the chapter-level purchase flag and from the lesson's own free
 * flag and type. Download state comes from two places: the "downloads" preferences, where a lesson
 * id mapped to "1" counts as downloaded, and OfflineDownloadService.lessonIds, which holds
 * downloads in progress. Downloads, deletions and opening a lesson are all passed to a Callbacks
 * object. The click handlers call that object without a null check, so setCallbacks must run
 * before any row can be tapped.
 */
package com.project.emlenotes.ui.chapteroverview.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.util.Log;
import com.project.emlenotes.R;
import com.project.emlenotes.data.library.LessonInfo;
import com.project.emlenotes.databinding.LessonsItemCardBinding;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.utilities.OfflineDownloadService;
import com.project.emlenotes.utilities.SharedPreferenceManager;
import com.project.emlenotes.utilities.Utilities;

import java.util.List;

public class LessonsAdapter extends RecyclerView.Adapter<LessonsAdapter.viewHolder> {

    List<LessonInfo> lessons;
    Context context;
    LessonsItemCardBinding binding;
    SharedPreferences.Editor editor;
    /**
     * These flags apply to every row of this adapter and are compared with the string "1", so
     * isPurchased and downloadable must not be null. The three security strings are never read
     * here; they are only forwarded to openLessonActivity or PreCacheLessonInfo.
     */
    String isPurchased,downloadable,security_headphone,security_ai,security_face;
    Callbacks callbacks;
    SharedPreferenceManager prefs;
    public LessonsAdapter(
            List<LessonInfo> lessons,
            Context context,
            String isPurchased,
            String downloadable,
            String security_headphone,
            String security_ai,
            String security_face
    ) {
        this.lessons = lessons;
        this.context = context;
        this.isPurchased = isPurchased;
        this.downloadable = downloadable;
        this.security_headphone = security_headphone;
        this.security_ai = security_ai;
        this.security_face = security_face;
        // Read under the name "downloads", which the delete handlers also edit directly through
        // context.getSharedPreferences. Each getString result is compared with equals and no null
        // check, so the code relies on a non-null value for ids it has never stored.
        this.prefs = new SharedPreferenceManager("downloads");

    }
    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LessonsItemCardBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Copies the holder's binding into the adapter field for use by the rest of this method.
        // The holder's own methods use the holder's binding field, which shadows this one.
        binding = holder.binding;
        binding.lessonName.setText(lessons.get(position).getName());
        // The duration is a string of whole seconds; for example, "125" is parsed to 125 before
        // formatting. A null or non-numeric value makes parseInt throw NumberFormatException
        // during binding.
        binding.lessonTime.setText(Utilities.formatSeconds(Integer.parseInt(lessons.get(position).getDuration())));

        // Size text is set only when it is present; otherwise it is cleared, so a recycled row
        // does not keep the size of the previous lesson bound to it.
        if (lessons.get(position).getSize()!=null && !lessons.get(position).getSize().isEmpty()){
            binding.lessonSize.setText(lessons.get(position).getSize());
        } else {
            binding.lessonSize.setText("");
        }

        // The number shown is 1-based: position 0 shows "1", position 4 shows "5".
        binding.lessonNum.setText((position+1)+"");

        // The download icon and its click are set before the purchase branches below, and those
        // branches may then hide the download views.
        holder.bindDownloadIconSettings(lessons.get(position));

        if (isPurchased.equals("1")) {//if user purchased chapter or not
            holder.bindPurchasedItem(lessons.get(position));
        } else {
            // A free lesson in an unpurchased chapter gets the trial badge and a grey card, then
            // reuses the purchased card setup so it can be opened. openAttachedPdf is hidden here,
            // but setPurchasedLessonCard shows it again when the lesson has a non-empty attachment
            // link and is not processing.
            if (lessons.get(position).getIsFree().equals("1")) {
                binding.openAttachedPdf.setVisibility(View.GONE);
                binding.lessonDownloadImageview.setVisibility(View.GONE);
                binding.tryForFree.setVisibility(View.VISIBLE);
                binding.freeBackground.setVisibility(View.VISIBLE);
                binding.goToLessonPage.setBackgroundColor(context.getResources().getColor(R.color.fillGrayOpicty));
                binding.lessonNum.setTextColor(context.getResources().getColor(R.color.black));
                if (lessons.get(position).getType().equals("lesson")) {
                    holder.setPurchasedLessonCard(lessons.get(position));
                } else {
                    holder.setPurchasedFileCard(lessons.get(position));
                }
            } else { // user did not purchase this chapter
                // Locked row: the name is greyed and every action button is hidden. Tapping either
                // the lesson area or the file area only shows the enroll-first toast.
                binding.lessonName.setTextColor(Color.LTGRAY);
                binding.tryForFree.setVisibility(View.GONE);
                binding.freeBackground.setVisibility(View.GONE);
                binding.openAttachedPdf.setVisibility(View.GONE);
                binding.lessonDownloadImageview.setVisibility(View.GONE);

                if (lessons.get(position).getType().equals("lesson")) {
                    binding.goToLessonPage.setVisibility(View.VISIBLE);
                    binding.goToPDFPage.setVisibility(View.GONE);
                    binding.goToLessonPage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context,
                                    context.getString(R.string.this_lesson_is_not_available_enroll_this_chapter_first),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Any type other than "lesson" uses the file area, labelled with the
                    // attachment name.
                    binding.pdfName.setText(lessons.get(position).getAttachment_name());
                    binding.goToLessonPage.setVisibility(View.GONE);
                    binding.goToPDFPage.setVisibility(View.VISIBLE);
                    binding.goToPDFPage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context,
                                    context.getString(R.string.this_lesson_is_not_available_enroll_this_chapter_first),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    }


    /**
     * Holds the view binding of one lesson row. Its methods set that row's download, lesson and
     * file controls, reading the adapter's context, flags, prefs and callbacks.
     */
    public class viewHolder extends RecyclerView.ViewHolder {

        // each holder keeps the binding of its own row
        LessonsItemCardBinding binding;

        public viewHolder(@NonNull LessonsItemCardBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * For "lesson" rows there are three states. Downloaded shows the completed icon, and a
         * click asks before deleting. In progress shows the pending icon with no click. Otherwise
         * the download icon is shown and a click starts a download. For "pdf" rows a downloaded
         * file is deleted on click without asking; otherwise a click downloads it. Other types
         * leave both icons unchanged.
         */
        void bindDownloadIconSettings(LessonInfo lessonInfo) {
        if (lessonInfo.getType().equals("lesson")) {// video
            if(prefs.getString(lessonInfo.getId()).equals("1")){
                binding.lessonDownloadImageview.setImageResource(R.drawable.ic_download_completed);
                binding.lessonDownloadImageview.setOnClickListener(view -> {
                    // Settings.canDrawOverlays exists only from API 23, so this check gates the
                    // dialog. Below API 23 the click does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Settings.canDrawOverlays(context)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(context.getString(R.string.remove_lesson));
                            builder.setMessage(context.getString(R.string.do_you_want_to_delete_this_lesson));
                            // On confirmation, the callback deletes the lesson and its "downloads"
                            // key is removed. The row then shows the pending icon with no click
                            // until it is bound again. At that point prefs no longer return "1",
                            // so the plain download icon is set.
                            builder.setPositiveButton((context.getString(R.string.yes)), (dialogInterface, which) -> {
                                callbacks.deleteLesson(lessonInfo.getId());
                                editor = context.getSharedPreferences("downloads", Context.MODE_PRIVATE).edit();
                                editor.remove(lessonInfo.getId());
                                editor.apply();
                                binding.lessonDownloadImageview.setImageResource(R.drawable.ic_download_pending);
                                binding.lessonDownloadImageview.setOnClickListener(null);

                            });
                            builder.setNegativeButton(context.getString(R.string.no), null);
                            AlertDialog dialog = builder.create();
                            // The dialog is shown as an application overlay window (a phone window
                            // before API 26, which has no overlay type). This needs the
                            // draw-over-apps permission, which is why the branch below sends the
                            // user to settings.
                            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
                            dialog.show();
                        }else {
                            Toast.makeText(context, "You should enable app overlay", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                });
            }else {
                // An id already in lessonIds is downloading, so the row only shows the pending
                // icon and ignores clicks.
                if (OfflineDownloadService.lessonIds.contains(lessonInfo.getId())){
                    binding.lessonDownloadImageview.setImageResource(R.drawable.ic_download_pending);
                    binding.lessonDownloadImageview.setOnClickListener(null);
                    Log.i("video_progress_download", "get id : " + lessonInfo.getId());
                }else {

                    binding.lessonDownloadImageview.setImageResource(R.drawable.ic_download);
                    binding.lessonDownloadImageview.setOnClickListener(view -> {
                       // Only one video download at a time is started from here: while lessonIds
                       // holds any id, the click only shows "wait". Otherwise the icon turns
                       // pending right away, before downloadVideo is called.
                       if (OfflineDownloadService.lessonIds != null && OfflineDownloadService.lessonIds.size() > 0){
                           Toast.makeText(context, "wait", Toast.LENGTH_SHORT).show();
                       }else {
                           binding.lessonDownloadImageview.setImageResource(R.drawable.ic_download_pending);
                           Log.i("video_progress_download", "get id : " + lessonInfo.getId());
                           callbacks.downloadVideo(lessonInfo.getId());
                       }
                    });
                }
            }
        } else if (lessonInfo.getType().equals("pdf")) {// pdf
            // A downloaded PDF is removed on click without confirmation. The key is cleared and
            // the icon reset before deletePDF runs.
            if (prefs.getString(lessonInfo.getId()).equals("1")) {

                binding.downloadPdf.setImageResource(R.drawable.ic_download_completed);
                binding.downloadPdf.setOnClickListener(view -> {
                    editor = context.getSharedPreferences("downloads", Context.MODE_PRIVATE).edit();
                    editor.remove(lessonInfo.getId());
                    editor.apply();
                    binding.downloadPdf.setImageResource(R.drawable.ic_download);
                    callbacks.deletePDF(lessonInfo.getId());
                });
            } else {
                binding.downloadPdf.setImageResource(R.drawable.ic_download);
                binding.downloadPdf.setOnClickListener(view -> {
                    callbacks.downloadPDF(lessonInfo.getAttachment_link(), lessonInfo.getId());
                });
            }
        }

    }
        /**
         * A type that is set and is not "lesson" gets the file card. Its download button is hidden
         * first, then shown only for type "pdf" with downloadable "1", so a recycled row never
         * keeps a stale button. A null type or "lesson" gets the lesson card, with the video
         * download icon shown only when downloadable is "1".
         */
        void bindPurchasedItem(LessonInfo lessonInfo) {
            binding.tryForFree.setVisibility(View.GONE);
            binding.freeBackground.setVisibility(View.GONE);
            if (lessonInfo.getType() != null && !lessonInfo.getType().equals("lesson")) { // pdf lesson type
                binding.downloadPdf.setVisibility(View.GONE); // download
                if (lessonInfo.getType().equals("pdf") && downloadable.equals("1")) {
                    binding.downloadPdf.setVisibility(View.VISIBLE);
                }
                setPurchasedFileCard(lessonInfo);
            } else {
                if (downloadable.equals("1")) binding.lessonDownloadImageview.setVisibility(View.VISIBLE);
                else binding.lessonDownloadImageview.setVisibility(View.GONE);
                setPurchasedLessonCard(lessonInfo);
            }
        }

        /**
         * The icon follows the type. A null type or "pdf" loads the PDF icon, while any other set
         * type such as an image loads the image icon. The whole file area opens the attachment
         * using the lesson's own type.
         */
        void setPurchasedFileCard(LessonInfo lessonInfo) {
            if (lessonInfo.getType() != null && !lessonInfo.getType().equals("pdf")) {
                Glide.with(context).load(R.drawable.ic_baseline_image_24).into(binding.pdfImage);
            } else {
                Glide.with(context).load(R.drawable.ic_baseline_picture_as_pdf_24).into(binding.pdfImage);
            }

            binding.goToLessonPage.setVisibility(View.GONE);
            binding.goToPDFPage.setVisibility(View.VISIBLE);
            binding.lessonDownloadImageview.setVisibility(View.GONE);
            binding.openAttachedPdf.setVisibility(View.GONE);
            binding.pdfName.setText(lessonInfo.getAttachment_name());
            binding.goToPDFPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilitiesFunctions.openAttachment(lessonInfo.getId(), lessonInfo.getAttachment_link(), lessonInfo.getType(), context);
                }
            });
        }

        /**
         * A lesson whose processing flag is "1" is greyed and only shows a still-processing toast.
         * Otherwise the texts turn black, the info view replaces the processing label, and a tap
         * opens the lesson through openLessonPage. getProcessing must not be null.
         */
        void setPurchasedLessonCard(LessonInfo lessonInfo) {
            binding.goToLessonPage.setVisibility(View.VISIBLE);
            binding.goToPDFPage.setVisibility(View.GONE);
            if (lessonInfo.getProcessing().equals("1")) {
                binding.lessonDownloadImageview.setVisibility(View.GONE);
                binding.openAttachedPdf.setVisibility(View.GONE);
                binding.info.setVisibility(View.GONE);
                binding.processing.setVisibility(View.VISIBLE);
                binding.lessonName.setTextColor(Color.LTGRAY);
                binding.lessonNum.setTextColor(Color.LTGRAY);
                binding.processing.setTextColor(Color.LTGRAY);
                binding.goToLessonPage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, context.getString(R.string.video_is_still_processing), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                binding.processing.setVisibility(View.GONE);
                binding.info.setVisibility(View.VISIBLE);
                binding.lessonName.setTextColor(Color.BLACK);
                binding.lessonNum.setTextColor(Color.BLACK);

                // The attachment button appears only when a link is present, and it opens with
                // getAttachment_type rather than the lesson type.
                if (lessonInfo.getAttachment_link() != null && !lessonInfo.getAttachment_link().isEmpty()) {
                    binding.openAttachedPdf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UtilitiesFunctions.openAttachment(lessonInfo.getId(), lessonInfo.getAttachment_link(), lessonInfo.getAttachment_type(), context);
                        }
                    });
                    binding.openAttachedPdf.setVisibility(View.VISIBLE);
                } else {
                    binding.openAttachedPdf.setVisibility(View.GONE);
                }

                binding.goToLessonPage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLessonPage(lessonInfo);
                    }
                });
            }
        }


    }

    @Override
    public int getItemCount() {
        // A null lesson list shows no rows.
        return lessons != null ? lessons.size() : 0;
    }


    /**
     * A null server or "emle" counts as a new-style video. If the id is marked "1" in the
     * downloads prefs, the lesson opens directly with video type "". Otherwise it goes to
     * preCacheLesson carrying the same id, name and security values. Any other server value opens
     * directly with video type "youtube", without checking download state.
     */
    private void  openLessonPage(LessonInfo lessonInfo)
    {
        Log.i("ChapterOverViewRepo", "server : "+lessonInfo.getServer());
        if (lessonInfo.getServer() == null || lessonInfo.getServer().equals("emle")){// new video last value = ""
            String downloadedLesson = prefs.getString(lessonInfo.getId());
            if(downloadedLesson.equals("1")){
                callbacks.openLessonActivity(lessonInfo.getId(), lessonInfo.getName(),  security_headphone,  security_ai,  security_face, "");
            } else{
                PreCacheLessonInfo info = new PreCacheLessonInfo(lessonInfo.getId(), lessonInfo.getName(),  security_headphone,  security_ai,  security_face);
                callbacks.preCacheLesson(info);
            }
        } else { // older video last value = youtube
            callbacks.openLessonActivity(lessonInfo.getId(), lessonInfo.getName(), security_headphone, security_ai, security_face, "youtube");
        }
    }

    public void setCallbacks(Callbacks callbacks)
    {
        this.callbacks = callbacks;
    }

    /**
     * TopicsAdapter passes a ChapterOverViewActivity to setCallbacks, so that activity implements
     * these methods and performs the downloads, deletions and navigation requested by rows.
     */
    public interface Callbacks {
        void downloadVideo(String id);
        void downloadPDF(String attachment_link, String id);
        void deleteLesson(String id);
        void deletePDF(String id);
        void openLessonActivity(String id, String lesson_name, String security_headphone, String security_ai, String security_face, String video_type);
        void preCacheLesson(PreCacheLessonInfo preCacheLessonInfo);
    }



}
