/*
 * Reads a JSON text whose "result" array holds objects with the string fields sinavT, duyuru,
 * takvim and gerisayimT, and copies each field into a static array at the object's position. The
 * constructor only parses; getStringUrl must be called afterwards to fill the arrays, and since
 * they are static each call replaces what earlier instances stored.
 */
package com.draroro.cografya_oabt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetString {

    public static final String JSON_ARRAY = "result";
    public static final String STarihi = "sinavT";
    public static final String Duyuru = "duyuru";
    public static final String Takvim = "takvim";
    public static final String GERİSAYTarihi= "gerisayimT";

    public static String[] sinavT, duyuru, takvim,  geriSayT;

    private String  json_str;
    private JSONArray arrayTarihler = null;


    public GetString(String str) {
        this.json_str = str;

        // If str is not an object holding a "result" array, the error is printed and
        // arrayTarihler stays null, so getStringUrl throws a JSONException.
        try {
            JSONObject jsonObject = new JSONObject(str);
            arrayTarihler = jsonObject.getJSONArray(JSON_ARRAY);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void getStringUrl() throws JSONException {
        if (arrayTarihler == null) {
            throw new JSONException("no \"" + JSON_ARRAY + "\" array in " + json_str);
        }

        // All four arrays get the same length, so index i in each refers to the same JSON object.
        sinavT = new String[arrayTarihler.length()];
         duyuru = new String[arrayTarihler.length()];
         takvim = new String[arrayTarihler.length()];
        geriSayT = new String[arrayTarihler.length()];

        for (int i = 0; i < arrayTarihler.length(); i++) {

            // getString throws if a key is missing; with three objects where the second lacks
            // duyuru, index 0 is filled, sinavT[1] is set and the remaining slots stay null as the
            // exception leaves the method.
            sinavT[i] = arrayTarihler.getJSONObject(i).getString(STarihi);
            duyuru[i] = arrayTarihler.getJSONObject(i).getString(Duyuru);
            takvim[i] = arrayTarihler.getJSONObject(i).getString(Takvim);
            geriSayT[i] = arrayTarihler.getJSONObject(i).getString(GERİSAYTarihi);


        }
    }
}
