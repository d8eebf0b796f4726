/*
 * Shows one flat list for choosing people: all departments first, then all staff, backed by two
 * separate lists whose sizes add up to the item count. getItemViewType picks a department or staff
 * row by comparing the position with the department count. onCreateViewHolder builds the matching
 * holder, and onBindViewHolder dispatches on the holder class. Every click is passed to the
 * Callback with the adapter position, not an index into either list. For staff, the index into
 * staffABS is that position minus the department count.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torsaro.weibao.lib_network.user.response.DepartmentDTO;
import com.torsaro.weibao.lib_network.user.response.EmployeeDTO;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.AGSSDepartmentAB;
import com.torsaro.weibao.module_task.bean.AGSSStaffAB;
import com.torsaro.weibao.module_task.databinding.ItemAGSSDepartmentBinding;
import com.torsaro.weibao.module_task.databinding.ItemAGSSStaffBinding;

import java.util.List;
import java.util.Locale;

// ==================== 选择部门人员 =========================
public class AGStaffsSelectAdapter extends RecyclerView.Adapter<AGStaffsSelectAdapter.ViewHolder> {

    /**
     * The two view type values only need to differ. onCreateViewHolder treats any value other than
     * the department type as a staff row.
     */
    private static final int VIEW_TYPE_DEPARTMENT = 100;
    private static final int VIEW_TYPE_STAFF = 200;

    private List<AGSSDepartmentAB> departmentABS;
    private List<AGSSStaffAB> staffABS;
    private Callback callback;

    public AGStaffsSelectAdapter(List<AGSSDepartmentAB> departmentABS, List<AGSSStaffAB> staffABS, Callback callback) {
        this.departmentABS = departmentABS;
        this.staffABS = staffABS;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_DEPARTMENT) {
            ItemAGSSDepartmentBinding binding = ItemAGSSDepartmentBinding.inflate(from, parent, false);
            holder = new DepartmentVH(binding);
        } else {
            ItemAGSSStaffBinding binding = ItemAGSSStaffBinding.inflate(from, parent, false);
            holder = new StaffVH(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder's class, fixed by the view type at creation, decides which bind method runs.
        if (holder instanceof DepartmentVH) {
            DepartmentVH vh = (DepartmentVH) holder;
            bindDepartment(vh, position);
        } else {
            StaffVH vh = (StaffVH) holder;
            bindStaff(vh, position);
        }
    }

    private void bindDepartment(DepartmentVH holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        AGSSDepartmentAB bean = departmentABS.get(adapterPosition);
        DepartmentDTO bean1 = bean.getBean();
        String name = bean1.getDepartmentName();
        // A missing employee count is shown as "(0人)"; a count of 12 reads "(12人)".
        int count = 0;
        Integer employeeNum = bean1.getEmployeeNum();
        if (employeeNum != null) {
            count = employeeNum;
        }
        holder.binding.ivSelect.setSelected(bean.isSelected());
        holder.binding.tvName.setText(name);
        holder.binding.tvCount.setText(String.format(Locale.CHINA, "(%d人)", count));

        // While a department is selected, its children entry and label are disabled.
        holder.binding.clChildren.setEnabled(!bean.isSelected());
        holder.binding.tvChildren.setEnabled(!bean.isSelected());

        holder.itemView.setOnClickListener(view -> {
            callback.onClickItemDepartment(holder.itemView, adapterPosition);
        });

        // The children tap goes to its own callback, separate from the row click.
        holder.binding.clChildren.setOnClickListener(view -> {
            callback.onClickItemDepartmentChildren(holder.binding.clChildren, adapterPosition);
        });
    }

    private void bindStaff(StaffVH holder, int position) {
        Context context = holder.binding.getRoot().getContext();

        int adapterPosition = holder.getAdapterPosition();
        int size = departmentABS.size();
        // Staff rows start right after the departments, so the index is shifted back. With 3
        // departments, adapter position 4 maps to staffABS index 1.
        AGSSStaffAB bean = staffABS.get(adapterPosition - size);
        EmployeeDTO bean1 = bean.getBean();
        String name = bean1.getEmployeeName();
        String avatarUrl = bean1.getImageUrl();

        if (!TextUtils.isEmpty(avatarUrl)) {
            RequestOptions o = RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.mine_head_click)
                    .error(R.drawable.mine_head_click)
                    .priority(Priority.LOW);
            Glide.with(context).load(avatarUrl).apply(o).into(holder.binding.ivAvatar);
        } else {
            // With no URL, any pending Glide load on the recycled view is cleared before the
            // default head image is set, so a late load cannot overwrite it.
            Glide.with(context).clear(holder.binding.ivAvatar);
            holder.binding.ivAvatar.setImageResource(R.drawable.mine_head_click);
        }

        holder.binding.ivSelect.setSelected(bean.isSelected());
        holder.binding.tvName.setText(name);

        holder.itemView.setOnClickListener(view -> {
            // Reports the adapter position, which equals the department count plus the staff
            // index.
            callback.onClickItemStaff(holder.itemView, adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        // Both lists are read live on each call, so after changing either one the adapter must be
        // notified.
        return departmentABS.size() + staffABS.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position < departmentABS.size()) {
            viewType = VIEW_TYPE_DEPARTMENT;
        } else {
            viewType = VIEW_TYPE_STAFF;
        }
        return viewType;
    }

    public interface Callback {
        void onClickItemDepartment(View view, int position);

        void onClickItemDepartmentChildren(View view, int position);

        void onClickItemStaff(View view, int position);
    }

    // ==== View Holder ====
    public static abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Keeps the department row binding so the bind code can reach its views directly.
     */
    public static class DepartmentVH extends ViewHolder {
        private ItemAGSSDepartmentBinding binding;

        public DepartmentVH(ItemAGSSDepartmentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class StaffVH extends ViewHolder {
        private ItemAGSSStaffBinding binding;

        public StaffVH(ItemAGSSStaffBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
