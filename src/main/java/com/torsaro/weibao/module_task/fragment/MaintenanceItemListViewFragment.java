/*
 * Displays a list of maintenance items that arrive as a JSON string argument. onCreate stores the
 * string, and onCreateView parses it into MaintenanceItemsToken, takes its item list and hands it
 * to MaintenanceItemListViewAdapter in a vertical list with dividers. Tapping an item's image
 * opens a preview of all that item's pictures, and tapping a video plays it in
 * VideoPlayerActivity; row taps do nothing.
 */
package com.torsaro.weibao.module_task.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.VideoPlayerActivity;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.MaintenanceItemListViewAdapter;
import com.torsaro.weibao.module_task.bean.MaintenanceItemsToken;
import com.torsaro.weibao.module_task.databinding.FragmentMaintenanceItemListViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * contains a [RecyclerView] to show [MaintenanceItem] information
 */
public class MaintenanceItemListViewFragment extends Fragment {
    /**
     * Bundle key for the JSON form of the items token passed to newInstance.
     */
    private static final String ARG_PARAM_ITEMS_TOKEN = "param1";

    private String mParamItemsTokenJson;
    /**
     * Filled in onCreateView, with a null list replaced by an empty one; the adapter and both
     * media callbacks read from it.
     */
    private List<MaintenanceItem> items;

    public MaintenanceItemListViewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param itemsToken param1.
     * @return A new instance of fragment MaintenanceItemListViewFragment.
     */
    public static MaintenanceItemListViewFragment newInstance(String itemsToken) {
        MaintenanceItemListViewFragment fragment = new MaintenanceItemListViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_ITEMS_TOKEN, itemsToken);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Left null when no arguments were set.
            mParamItemsTokenJson = getArguments().getString(ARG_PARAM_ITEMS_TOKEN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        FragmentMaintenanceItemListViewBinding binding =
                FragmentMaintenanceItemListViewBinding.inflate(inflater, container, false);

        // Parsing runs on each view creation, so a recreated view reads the same argument string
        // again.
        MaintenanceItemsToken tempToken = JsonUtil.fromJson(mParamItemsTokenJson, MaintenanceItemsToken.class);
        this.items = tempToken.getItems();

        // A token without items gives an empty list instead of null, so the adapter and callbacks
        // always get a list.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        MaintenanceItemListViewAdapter adapter = new MaintenanceItemListViewAdapter(items,
                new MaintenanceItemListViewAdapter.Callback() {
            // Row taps have no action; only image and video taps respond.
            @Override
            public void onClickItem(View view, int position) {

            }

            @Override
            public void onClickItemImage(View view, int position, int imagePosition) {
                // Collects the path of every picture of the tapped item, in order, and opens the
                // preview at imagePosition, so position 2 of 4 pictures starts on the third. The
                // preview opens only when the view's context is an Activity.
                List<MaintenanceItemPic> pics = items.get(position).getMaintItemPic();
                ArrayList<String> paths = new ArrayList<>(pics.size());
                for (MaintenanceItemPic pic: pics) {
                    paths.add(pic.getPath());
                }

                Context context1 = view.getContext();
                if (context1 instanceof Activity) {
                    PictureHelper.previewPicture((Activity) context1, paths, imagePosition, false);
                }
            }

            @Override
            public void onClickItemVideo(View view, int position, int videoPosition) {
                // Nothing happens unless the view's context is an Activity, the same rule as for
                // images.
                Context context1 = view.getContext();
                if (context1 instanceof Activity) {
                    // 总是播放维保项的第一个视频
                    Uri uri = Uri.parse(items.get(position).getMaintItemVideo().get(0).getVideo());
                    VideoPlayerActivity.start(context1, uri);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        binding.rvList.setLayoutManager(layoutManager);

        // Adds a vertical divider between rows. The transparent drawable replaces the default
        // divider when it resolves; otherwise the default divider stays.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.getRoot().getContext(),
                DividerItemDecoration.VERTICAL);
        // 增加分割线
        Drawable divider = ContextCompat.getDrawable(binding.getRoot().getContext(),
                R.drawable.shape_divider_normal_transparent);
        if (divider != null) {
            itemDecoration.setDrawable(divider);
        }
        binding.rvList.addItemDecoration(itemDecoration);

        binding.rvList.setAdapter(adapter);

        return binding.getRoot();
    }
}
