/*
 * Lets DovizKurTask report its start and result to the attached activity.
 */
package com.jalravan.jalravan.dolarkur;

import java.util.ArrayList;
import java.util.HashMap;

interface ResultsCallBack {

    void onPostExecute(ArrayList<HashMap<String, String>> result);

    void onPreExecute();
}
