/*
 * Shows DovizModel rows in single_row item views with the currency name, the buying and selling
 * rates, and a flag picked by row position from a fixed table. The list passed in is held by
 * reference, so the count and contents follow whatever that list holds when rows are bound.
 */
package com.jalravan.jalravan.dolarkur;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class FeedsAdapter extends RecyclerView.Adapter<FeedsAdapter.MyViewHolder> {

    Context context;
    ArrayList<DovizModel> feedItems;
    /**
     * Indexed by position, not by currency, so each flag matches its row only while the feed's
     * Currency order matches this order. There are twenty entries: with 22 rows, positions 19, 20
     * and 21 all get the last one.
     */
    private static final int [] flags = {R.drawable.us_flag,R.drawable.australya_flag,R.drawable.danimarka_flag,R.drawable.eu_flag,
    R.drawable.english_flag,R.drawable.isvicre_flag,R.drawable.isvec_flag,R.drawable.kanada_flag,R.drawable.kuveyt_flag,
    R.drawable.norway_flag,R.drawable.suudi_flag,R.drawable.japon_flag,R.drawable.bulgar_flag,R.drawable.romanya_flag,
    R.drawable.rusya_bayrak,R.drawable.iran_flag,R.drawable.cin_flag,R.drawable.pakistan_flag,R.drawable.catar_flag,
    R.drawable.ic_launcher_background};

   public FeedsAdapter(Context context,ArrayList<DovizModel> feedItems){
       this.feedItems = feedItems;
       this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.single_row,viewGroup,false );
       return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        final DovizModel item = feedItems.get(i);

       myViewHolder.paraBirim.setText(item.getParaBirimi());
       myViewHolder.alis.setText(item.getAlis());
       myViewHolder.satis.setText(item.getSatis());

       // Rows beyond the known flags use the last entry as a default icon
       myViewHolder.Thumbnail.setImageResource(flags[Math.min(i, flags.length - 1)]);

    }



    @Override
    public int getItemCount() {
        return feedItems.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView birim,paraBirim,alis,satis;
        CardView cardView;
        ImageView Thumbnail;
        public MyViewHolder(View view){
            super(view);
            paraBirim = view.findViewById(R.id.paraBirimi);
            alis = view.findViewById(R.id.alis);
            satis = view.findViewById(R.id.satis);
            Thumbnail = view.findViewById(R.id.flag);
            cardView = view.findViewById(R.id.cardview);

        }

    }
}
