/*
 * Downloads a currency rate XML feed in the background and lists each currency in a RecyclerView,
 * with a banner ad loaded on creation. A retained headless PlaceHolderFragment owns the
 * DovizKurTask. The task parses the feed into DovizModel rows appended to the static feedItems
 * list, then reports through ResultsCallBack, where the activity wraps feedItems in a
 * FeedsAdapter. When the activity is recreated, the fragment survives and moves the task's
 * callback from the old activity to the new one; while none is attached, results are dropped.
 * feedItems must be replaced before a task is built, because the task captures the list when
 * constructed.
 */
package com.jalravan.jalravan.dolarkur;

import android.app.Fragment;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ActivityShowExchange extends AppCompatActivity implements ResultsCallBack{
    /**
     * Shared state: replaced in each onCreate, appended to by DovizKurTask, and read by
     * FeedsAdapter.
     */
    public static ArrayList<DovizModel> feedItems;
   private static List<DovizModel> dovizModelList = new ArrayList<>();
    DovizAdapter adapter;
    private RecyclerView liste ;
    private AdView mAdView;


    PlaceHolderFragment taskFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_exchange);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        liste = findViewById(R.id.activity_main_reyclerView);
        liste.setHasFixedSize(true);
        liste.setAdapter(adapter);
        liste.setItemAnimator(new DefaultItemAnimator());

        // Must come before startTask below: the task copies feedItems into its items field when
        // constructed, so a task built earlier would fill the old list.
        feedItems = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.scrollToPosition(0);
        liste.setLayoutManager(mLayoutManager);


        // commit() only schedules the add, so on first creation the fragment's onAttach has not
        // run when startTask is called. The task starts with a null callback and receives the
        // activity once onAttach runs.
        if (savedInstanceState==null){
            taskFragment = new PlaceHolderFragment();
            getFragmentManager().beginTransaction().add(taskFragment,"This").commit();
        }else{
            // The tag must match the one used in add() above.
            taskFragment = (PlaceHolderFragment) getFragmentManager().findFragmentByTag("This");
        }

        // If the retained fragment already holds a task, this cancels it and starts a new one,
        // which fills the new feedItems (see startTask).
        taskFragment.startTask();

    }




    /**
     * Builds a new FeedsAdapter over feedItems each time a task finishes; the result maps are not
     * read.
     */
    @Override
    public void onPostExecute(ArrayList<HashMap<String, String>> result) {
        FeedsAdapter fda = new FeedsAdapter(ActivityShowExchange.this,feedItems);
        liste.setAdapter(fda);
    }

    @Override
    public void onPreExecute() {
    }

    /**
     * Static, so it holds no activity reference except callBack, which the fragment swaps on
     * attach and detach.
     */
    public  static class DovizKurTask extends AsyncTask<Void,Void,ArrayList<HashMap<String,String>>>{
        ResultsCallBack callBack = null;
        // The list that was current when the task was made. A task cancelled by a recreated
        // activity keeps adding to its own list, not to the new one.
        ArrayList<DovizModel> items = feedItems;

        public DovizKurTask(ResultsCallBack callBack) {
            this.callBack = callBack;
        }

        public void  onAttach(ResultsCallBack callBack){
            this.callBack = callBack;
        }

        public void onDetach(){
            this.callBack = null;
        }

        /**
         * Runs on the main thread after doInBackground, and not at all for a cancelled task; with
         * no callback attached, the result is dropped.
         */
        @Override
        protected void onPostExecute(ArrayList<HashMap<String,String>> result) {
            if(callBack!=null){
                callBack.onPostExecute(result);
            }
        }

        @Override
        protected void onPreExecute() {
            if(callBack!=null){
                callBack.onPreExecute();
            }
        }

        @Override
        protected ArrayList<HashMap<String,String>> doInBackground(Void... voids) {

            ArrayList<HashMap<String,String>> xml_veri = new ArrayList<>();

            try {
                // Can be pointed at another feed through the dolarkur.url system property.
                String feedUrl = System.getProperty("dolarkur.url", "https://www.tcmb.gov.tr/kurlar/today.xml");
                URL url = new URL(feedUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                InputStream inStream = conn.getInputStream();


                try {
                    processXml(inStream);
                } finally {
                    inStream.close();
                    conn.disconnect();
                }

                return xml_veri;


            }catch (Exception e)
            {
                // Network and parse failures are only logged; the empty list is returned and
                // onPostExecute still shows whatever feedItems holds.
                e.printStackTrace();
            }

            return xml_veri;
        }

        /**
         * Turns each Currency element into a map and a DovizModel. It appends to the
         * feedItems list that the task took when it was made, from the background thread.
         */
        public ArrayList<HashMap<String,String>> processXml(InputStream stream)throws  Exception {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setExpandEntityReferences(false);
            Document doc = dbf.newDocumentBuilder().parse(stream);
            Element el = doc.getDocumentElement();
            Log.println(Log.DEBUG,"this",el.getTagName());

            // Matches Currency elements at any depth, in document order; that order becomes the
            // row order that FeedsAdapter's flag table relies on.
            NodeList nl = el.getElementsByTagName("Currency");
            NodeList nlChildren;
            ArrayList<HashMap<String,String>> xml_veri = new ArrayList<>();
            Node nNode;

            for (int i =0; i<nl.getLength();i++){

                DovizModel dovizModel = new DovizModel();

                // Includes whitespace text nodes, whose names match none of the four tags below.
                nlChildren = nl.item(i).getChildNodes();
                HashMap <String,String> item = new HashMap<String, String>();

                for(int j=0; j<nlChildren.getLength();j++){

                nNode = nlChildren.item(j);

                // Names are compared ignoring case; a tag repeated within one Currency overwrites
                // the earlier value in both the map and the model.
                if(nNode.getNodeName().equalsIgnoreCase("Unit")){
                    item.put("Unit",nNode.getTextContent());
                    dovizModel.setBirim(nNode.getTextContent());
                }
                if(nNode.getNodeName().equalsIgnoreCase("Isim")){
                    item.put("Isim",nNode.getTextContent());
                    dovizModel.setParaBirimi(nNode.getTextContent());
                    Log.d("taggo",nNode.getTextContent());
                }
                if(nNode.getNodeName().equalsIgnoreCase("ForexBuying")){
                    item.put("ForexBuying",nNode.getTextContent());
                    dovizModel.setAlis(nNode.getTextContent());
                    Log.e("mmm",nNode.getTextContent());

                }
                if(nNode.getNodeName().equalsIgnoreCase("ForexSelling")){
                    item.put("ForexSelling",nNode.getTextContent());
                    dovizModel.setSatis(nNode.getTextContent());
                }
                }

                // A Currency with none of the four tags is skipped; one with only Unit and Isim is
                // kept, with its alis and satis left null.
                if(!item.isEmpty()){
                    xml_veri.add(item);
                    items.add(dovizModel);
                }
               }

            return xml_veri;
            }

        }
        /**
         * Has no UI; setRetainInstance keeps this instance, with its downloadTask, across activity
         * recreation.
         */
        public static  class PlaceHolderFragment extends Fragment{
            DovizKurTask downloadTask;
            ResultsCallBack callBack;

            @Override
            public void onAttach(Context context) {
                super.onAttach(context);
                // Throws ClassCastException if the host does not implement ResultsCallBack.
                this.callBack = (ResultsCallBack) context;

                if (downloadTask!=null) {
                    downloadTask.onAttach(callBack);
                }


            }

            @Override
            public void onDetach() {
                super.onDetach();
                this.callBack = null;

                if (downloadTask!=null) {
                    downloadTask.onDetach();
                }

            }
            public  void startTask(){
                if(downloadTask!=null){
                    // Passing true allows the worker thread to be interrupted, and a cancelled
                    // task skips onPostExecute. A fresh task is built because an AsyncTask can
                    // execute only once.
                    downloadTask.cancel(true);
                }
                downloadTask = new DovizKurTask(callBack);
                downloadTask.execute();

            }

            @Override
            public void onActivityCreated(Bundle savedInstanceState) {
                super.onActivityCreated(savedInstanceState);
                setRetainInstance(true);
            }
        }





    }
