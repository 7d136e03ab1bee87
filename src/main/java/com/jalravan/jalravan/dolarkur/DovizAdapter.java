/*
 * Binds a list of string maps to single_row item views, one row per map, reading the Unit, Isim,
 * ForexBuying and ForexSelling keys that processXml produces. The list is held as passed, not
 * copied, and getItemCount reads its current size each time.
 */
package com.jalravan.jalravan.dolarkur;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class DovizAdapter extends RecyclerView.Adapter<DovizAdapter.ViewHolder> {

    private ArrayList<HashMap<String,String>> result;
    private Context context;

    public DovizAdapter(ArrayList<HashMap<String,String>> result,Context context) {
        this.result = result;
        this.context = context;
    }




    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView header,alis,satis;
        private ImageView flags,ust;


        public ViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.paraBirimi);
            alis = itemView.findViewById(R.id.alis);
            satis = itemView.findViewById(R.id.satis);
            flags = itemView.findViewById(R.id.flag);

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_row, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        HashMap<String, String> map = result.get(position);
        // Resource id 0 clears any image left on a recycled row, so no flag is shown.
        holder.flags.setImageResource(0);

        // A missing key concatenates as the text null, so a map with Unit 1 and no Isim shows 1
        // null.
        holder.header.setText(map.get("Unit")+" "+map.get("Isim"));
        holder.alis.setText(map.get("ForexBuying"));
        holder.satis.setText(map.get("ForexSelling"));



    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);



    }

}
