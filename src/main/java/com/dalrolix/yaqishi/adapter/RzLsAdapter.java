package com.dalrolix.yaqishi.adapter;

import android.content.Context;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.RzLsRp;

import java.util.List;

/**
 * XiugaiJlAcitivity's list of certification records (cust/auth/authRecords): the company name, the
 * audit status code and the audit time of each.
 */
public class RzLsAdapter extends BaseRecyclerAdapter<RzLsRp> {

    public RzLsAdapter(int layoutId, List<RzLsRp> data, Context context) {
        super(layoutId, data, context);
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, RzLsRp item) {
        holder.setText(R.id.rzls_company_name, item.getCompany_name());
        holder.setText(R.id.rzls_audit_status, item.getAudit_status());
        holder.setText(R.id.rzls_audit_time, item.getAudit_time());
    }
}
