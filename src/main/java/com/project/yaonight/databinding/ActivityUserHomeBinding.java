/*
 * Binds the activity_user_home layout to typed fields. inflate turns the layout resource into a
 * view tree, optionally adds it to a parent, and hands the root to bind. bind looks up 52 views by
 * ID and passes them to the private constructor. Each field is final and set once, so an instance
 * exists only when all 52 views were found. A missing ID stops bind at the first failed lookup and
 * throws a NullPointerException that names that ID.
 */
package com.project.yaonight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.project.yaonight.R;
import com.project.yaonight.widget.StatusBarView;

/**
 * Holds one reference per bound view. Only bind creates instances, so callers go through inflate
 * or bind. The class sets no listeners, adapters or text; it only stores what bind found.
 */
public final class ActivityUserHomeBinding implements ViewBinding {
    /**
     * The view handed to bind, after the cast to ConstraintLayout, so the layout's top-level
     * element must be that class. It is private, so callers reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This and the twelve ImageView fields after it each come from an ID written in snake case;
     * ivAddWx, for example, is bound from R.id.iv_add_wx. Renaming an ID in the layout means
     * renaming the matching lookup in bind.
     */
    @NonNull
    public final ImageView ivAddWx;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final ImageView ivFemaleChat;

    @NonNull
    public final ImageView ivFollow;

    @NonNull
    public final ImageView ivGoddess;

    @NonNull
    public final ImageView ivMaleChat;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivReal;

    @NonNull
    public final ImageView ivSendGift;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final ImageView ivVip;

    /**
     * This and the eight LinearLayout fields after it are the nine looked up from R.id.ll_city
     * through R.id.ll_weight. llHope and llHopeContainer come from two separate IDs, ll_hope and
     * ll_hope_container, so each must exist on its own.
     */
    @NonNull
    public final LinearLayout llCity;

    @NonNull
    public final LinearLayout llHeight;

    @NonNull
    public final LinearLayout llHope;

    @NonNull
    public final LinearLayout llHopeContainer;

    @NonNull
    public final LinearLayout llJob;

    @NonNull
    public final LinearLayout llSign;

    @NonNull
    public final LinearLayout llTag;

    @NonNull
    public final LinearLayout llTagContainer;

    @NonNull
    public final LinearLayout llWeight;

    /**
     * Bound from R.id.nested_scroll_view; the view in the layout must be an androidx
     * NestedScrollView or a subclass of it.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * This and the four RecyclerView fields after it are bare references; no adapter or layout
     * manager is set here, so the screen code must attach them before any rows show.
     */
    @NonNull
    public final RecyclerView recyclerViewAlbum;

    @NonNull
    public final RecyclerView recyclerViewComment;

    @NonNull
    public final RecyclerView recyclerViewDynamic;

    @NonNull
    public final RecyclerView recyclerViewGift;

    @NonNull
    public final RecyclerView recyclerViewVideo;

    /**
     * Typed as the app's own StatusBarView, so the layout element with this ID must be that class
     * or a subclass. Any other class makes the assignment in bind fail with a ClassCastException.
     */
    @NonNull
    public final StatusBarView statusBar;

    /**
     * The androidx appcompat Toolbar, not android.widget.Toolbar. The layout tag with this ID must
     * produce the appcompat class, or bind throws a ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * This and the nineteen TextView fields after it follow the same ID-to-name rule, for example
     * tvPermanentCity from R.id.tv_permanent_city.
     */
    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvAlbumMore;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDynamic;

    @NonNull
    public final TextView tvDynamicMore;

    @NonNull
    public final TextView tvFold;

    @NonNull
    public final TextView tvGiveGift;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvJob;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOnline;

    @NonNull
    public final TextView tvPermanentCity;

    @NonNull
    public final TextView tvReal;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView tvVideoMore;

    @NonNull
    public final TextView tvWeight;

    /**
     * Named view as it stands and bound from R.id.view. It is a LinearLayout, distinct from the
     * root.
     */
    @NonNull
    public final LinearLayout view;

    /**
     * A ConstraintLayout nested inside the tree, separate from rootView even though both share a
     * type.
     */
    @NonNull
    public final ConstraintLayout viewMaleAction;

    /**
     * Stores references without checking them; bind has already rejected nulls. Many neighbouring
     * parameters share a type, so passing two ImageViews in swapped order would still compile and
     * would silently bind each field to the wrong view.
     */
    private ActivityUserHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddWx,
            @NonNull ImageView ivArrow, @NonNull ImageView ivBg, @NonNull ImageView ivComment,
            @NonNull ImageView ivFemaleChat, @NonNull ImageView ivFollow, @NonNull ImageView ivGoddess,
            @NonNull ImageView ivMaleChat, @NonNull ImageView ivMore, @NonNull ImageView ivReal,
            @NonNull ImageView ivSendGift, @NonNull ImageView ivSex, @NonNull ImageView ivVip,
            @NonNull LinearLayout llCity, @NonNull LinearLayout llHeight, @NonNull LinearLayout llHope,
            @NonNull LinearLayout llHopeContainer, @NonNull LinearLayout llJob, @NonNull LinearLayout llSign,
            @NonNull LinearLayout llTag, @NonNull LinearLayout llTagContainer, @NonNull LinearLayout llWeight,
            @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerViewAlbum,
            @NonNull RecyclerView recyclerViewComment, @NonNull RecyclerView recyclerViewDynamic,
            @NonNull RecyclerView recyclerViewGift, @NonNull RecyclerView recyclerViewVideo,
            @NonNull StatusBarView statusBar, @NonNull Toolbar toolbar, @NonNull TextView tvAlbum,
            @NonNull TextView tvAlbumMore, @NonNull TextView tvCity, @NonNull TextView tvDesc,
            @NonNull TextView tvDistance, @NonNull TextView tvDynamic, @NonNull TextView tvDynamicMore,
            @NonNull TextView tvFold, @NonNull TextView tvGiveGift, @NonNull TextView tvHeight,
            @NonNull TextView tvJob, @NonNull TextView tvName, @NonNull TextView tvOnline,
            @NonNull TextView tvPermanentCity, @NonNull TextView tvReal, @NonNull TextView tvSign,
            @NonNull TextView tvTitle, @NonNull TextView tvVideo, @NonNull TextView tvVideoMore,
            @NonNull TextView tvWeight, @NonNull LinearLayout view,
            @NonNull ConstraintLayout viewMaleAction) {
        // Kept in the private field that getRoot returns.
        this.rootView = rootView;
        this.ivAddWx = ivAddWx;
        this.ivArrow = ivArrow;
        this.ivBg = ivBg;
        this.ivComment = ivComment;
        this.ivFemaleChat = ivFemaleChat;
        this.ivFollow = ivFollow;
        this.ivGoddess = ivGoddess;
        this.ivMaleChat = ivMaleChat;
        this.ivMore = ivMore;
        this.ivReal = ivReal;
        this.ivSendGift = ivSendGift;
        this.ivSex = ivSex;
        this.ivVip = ivVip;
        this.llCity = llCity;
        this.llHeight = llHeight;
        this.llHope = llHope;
        this.llHopeContainer = llHopeContainer;
        this.llJob = llJob;
        this.llSign = llSign;
        this.llTag = llTag;
        this.llTagContainer = llTagContainer;
        this.llWeight = llWeight;
        this.nestedScrollView = nestedScrollView;
        this.recyclerViewAlbum = recyclerViewAlbum;
        this.recyclerViewComment = recyclerViewComment;
        this.recyclerViewDynamic = recyclerViewDynamic;
        this.recyclerViewGift = recyclerViewGift;
        this.recyclerViewVideo = recyclerViewVideo;
        this.statusBar = statusBar;
        this.toolbar = toolbar;
        this.tvAlbum = tvAlbum;
        this.tvAlbumMore = tvAlbumMore;
        this.tvCity = tvCity;
        this.tvDesc = tvDesc;
        this.tvDistance = tvDistance;
        this.tvDynamic = tvDynamic;
        this.tvDynamicMore = tvDynamicMore;
        this.tvFold = tvFold;
        this.tvGiveGift = tvGiveGift;
        this.tvHeight = tvHeight;
        this.tvJob = tvJob;
        this.tvName = tvName;
        this.tvOnline = tvOnline;
        this.tvPermanentCity = tvPermanentCity;
        this.tvReal = tvReal;
        this.tvSign = tvSign;
        this.tvTitle = tvTitle;
        this.tvVideo = tvVideo;
        this.tvVideoMore = tvVideoMore;
        this.tvWeight = tvWeight;
        this.view = view;
        this.viewMaleAction = viewMaleAction;
    }

    /**
     * Returns the same root instance on every call. The ConstraintLayout return type narrows the
     * View declared by ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with no parent and no attaching. The inflated root
     * therefore gets no layout params from a parent.
     */
    @NonNull
    public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent. With a null parent, addView would
     * throw a NullPointerException.
     */
    @NonNull
    public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_user_home, parent, false);
        if (attachToParent) {
            // Attaching here instead of in the inflater keeps root pointing at the layout's top
            // view, which is what bind needs.
            parent.addView(root);
        }
        // May throw if the inflated layout lacks any required ID.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, such as one from setContentView. Preconditions: rootView
     * is a ConstraintLayout and its tree holds all 52 IDs with matching view classes. If several
     * views share an ID, only the one findViewById returns is bound.
     */
    @NonNull
    public static ActivityUserHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // break missingId leaves this block and skips the return, so control reaches the throw
        // with id still holding the lookup that failed. The label and the later String named
        // missingId can share a name because Java keeps labels in a separate namespace.
        missingId: {
            // Lookups run in this order and stop at the first null. Example: if R.id.iv_bg is
            // absent, ivAddWx and ivArrow are found, the third lookup breaks, and the message
            // names iv_bg; later IDs are never checked.
            id = R.id.iv_add_wx;
            ImageView ivAddWx = rootView.findViewById(id);
            if (ivAddWx == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_comment;
            ImageView ivComment = rootView.findViewById(id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.iv_female_chat;
            ImageView ivFemaleChat = rootView.findViewById(id);
            if (ivFemaleChat == null) {
                break missingId;
            }

            id = R.id.iv_follow;
            ImageView ivFollow = rootView.findViewById(id);
            if (ivFollow == null) {
                break missingId;
            }

            id = R.id.iv_goddess;
            ImageView ivGoddess = rootView.findViewById(id);
            if (ivGoddess == null) {
                break missingId;
            }

            id = R.id.iv_male_chat;
            ImageView ivMaleChat = rootView.findViewById(id);
            if (ivMaleChat == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_real;
            ImageView ivReal = rootView.findViewById(id);
            if (ivReal == null) {
                break missingId;
            }

            id = R.id.iv_send_gift;
            ImageView ivSendGift = rootView.findViewById(id);
            if (ivSendGift == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            ImageView ivSex = rootView.findViewById(id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = rootView.findViewById(id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.ll_city;
            LinearLayout llCity = rootView.findViewById(id);
            if (llCity == null) {
                break missingId;
            }

            id = R.id.ll_height;
            LinearLayout llHeight = rootView.findViewById(id);
            if (llHeight == null) {
                break missingId;
            }

            id = R.id.ll_hope;
            LinearLayout llHope = rootView.findViewById(id);
            if (llHope == null) {
                break missingId;
            }

            id = R.id.ll_hope_container;
            LinearLayout llHopeContainer = rootView.findViewById(id);
            if (llHopeContainer == null) {
                break missingId;
            }

            id = R.id.ll_job;
            LinearLayout llJob = rootView.findViewById(id);
            if (llJob == null) {
                break missingId;
            }

            id = R.id.ll_sign;
            LinearLayout llSign = rootView.findViewById(id);
            if (llSign == null) {
                break missingId;
            }

            id = R.id.ll_tag;
            LinearLayout llTag = rootView.findViewById(id);
            if (llTag == null) {
                break missingId;
            }

            id = R.id.ll_tag_container;
            LinearLayout llTagContainer = rootView.findViewById(id);
            if (llTagContainer == null) {
                break missingId;
            }

            id = R.id.ll_weight;
            LinearLayout llWeight = rootView.findViewById(id);
            if (llWeight == null) {
                break missingId;
            }

            // A view found here but of the wrong class fails with a ClassCastException, not with
            // the missing-ID message.
            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.recycler_view_album;
            RecyclerView recyclerViewAlbum = rootView.findViewById(id);
            if (recyclerViewAlbum == null) {
                break missingId;
            }

            id = R.id.recycler_view_comment;
            RecyclerView recyclerViewComment = rootView.findViewById(id);
            if (recyclerViewComment == null) {
                break missingId;
            }

            id = R.id.recycler_view_dynamic;
            RecyclerView recyclerViewDynamic = rootView.findViewById(id);
            if (recyclerViewDynamic == null) {
                break missingId;
            }

            id = R.id.recycler_view_gift;
            RecyclerView recyclerViewGift = rootView.findViewById(id);
            if (recyclerViewGift == null) {
                break missingId;
            }

            id = R.id.recycler_view_video;
            RecyclerView recyclerViewVideo = rootView.findViewById(id);
            if (recyclerViewVideo == null) {
                break missingId;
            }

            // The generic findViewById result is cast to StatusBarView on assignment; that cast is
            // where a mismatched layout class fails.
            id = R.id.status_bar;
            StatusBarView statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_album;
            TextView tvAlbum = rootView.findViewById(id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tv_album_more;
            TextView tvAlbumMore = rootView.findViewById(id);
            if (tvAlbumMore == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = rootView.findViewById(id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_dynamic;
            TextView tvDynamic = rootView.findViewById(id);
            if (tvDynamic == null) {
                break missingId;
            }

            id = R.id.tv_dynamic_more;
            TextView tvDynamicMore = rootView.findViewById(id);
            if (tvDynamicMore == null) {
                break missingId;
            }

            id = R.id.tv_fold;
            TextView tvFold = rootView.findViewById(id);
            if (tvFold == null) {
                break missingId;
            }

            id = R.id.tv_give_gift;
            TextView tvGiveGift = rootView.findViewById(id);
            if (tvGiveGift == null) {
                break missingId;
            }

            id = R.id.tv_height;
            TextView tvHeight = rootView.findViewById(id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tv_job;
            TextView tvJob = rootView.findViewById(id);
            if (tvJob == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_online;
            TextView tvOnline = rootView.findViewById(id);
            if (tvOnline == null) {
                break missingId;
            }

            id = R.id.tv_permanent_city;
            TextView tvPermanentCity = rootView.findViewById(id);
            if (tvPermanentCity == null) {
                break missingId;
            }

            id = R.id.tv_real;
            TextView tvReal = rootView.findViewById(id);
            if (tvReal == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = rootView.findViewById(id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TextView tvVideo = rootView.findViewById(id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.tv_video_more;
            TextView tvVideoMore = rootView.findViewById(id);
            if (tvVideoMore == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView tvWeight = rootView.findViewById(id);
            if (tvWeight == null) {
                break missingId;
            }

            // The local variable named view holds the R.id.view lookup.
            id = R.id.view;
            LinearLayout view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return means all 52 views were found.
            id = R.id.view_male_action;
            ConstraintLayout viewMaleAction = rootView.findViewById(id);
            if (viewMaleAction == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds, so a root of another class throws a
            // ClassCastException at this point. Arguments must follow the constructor's parameter
            // order exactly.
            return new ActivityUserHomeBinding((ConstraintLayout) rootView, ivAddWx, ivArrow, ivBg,
                    ivComment, ivFemaleChat, ivFollow, ivGoddess, ivMaleChat, ivMore, ivReal,
                    ivSendGift, ivSex, ivVip, llCity, llHeight, llHope, llHopeContainer, llJob,
                    llSign, llTag, llTagContainer, llWeight, nestedScrollView, recyclerViewAlbum,
                    recyclerViewComment, recyclerViewDynamic, recyclerViewGift, recyclerViewVideo,
                    statusBar, toolbar, tvAlbum, tvAlbumMore, tvCity, tvDesc, tvDistance, tvDynamic,
                    tvDynamicMore, tvFold, tvGiveGift, tvHeight, tvJob, tvName, tvOnline,
                    tvPermanentCity, tvReal, tvSign, tvTitle, tvVideo, tvVideoMore, tvWeight, view,
                    viewMaleAction);
        }
        // Converts the numeric ID left in id into its resource name of the form
        // package:type/entry, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing ID. Adding the missing view to the layout may expose the
        // next missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
