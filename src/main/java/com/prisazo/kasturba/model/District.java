/*
 * Supplies fixed lookup data: 30 district names in English and their Kannada-script forms, as two
 * maps that translate in each direction and two ordered lists, plus six-item subject and teacher
 * lists. Every method builds a new collection on each call and returns it, and nothing is cached,
 * so callers may change what they get without affecting later calls. The two lists keep each pair
 * at the same index, so position i in the English list and position i in the Kannada list name the
 * same district that the maps link. The maps are HashMaps, so iterating them gives no fixed order;
 * use the lists for display order.
 */
package com.prisazo.kasturba.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class District {


    /**
     * Maps each English district name to its Kannada-script string. get returns null for any name
     * not spelled exactly as a key here, because matching is case- and space-sensitive.
     */
    public static HashMap < String, String > getKannadaDistrictName() {

        // A new map is filled with 30 entries on every call, so code that looks up names often
        // should keep the returned map rather than calling this method again.
        HashMap < String,String > districts = new HashMap < String,String>();

        // Each put adds one English key, and a repeated key would replace the earlier entry. Every
        // key here is distinct, so the map holds 30 entries.
        districts.put( "Bagalkot","\u0cac\u0cbe\u0c97\u0cb2\u0c95\u0cc6\u0cc2\u0cd5\u0c9f\u0cc6" );
        districts.put( "Belagavi" ,"\u0cac\u0cc6\u0cb2\u0cbe\u0c97\u0cb5\u0cbf");
        // This key carries a trailing space, and getEnglishDistrictName and getDistrictListEnglish
        // use the same spelling. A name taken from the English list therefore finds its entry, but
        // "Vijayapura" without the space returns null.
        districts.put( "Vijayapura " ,"\u0cb5\u0cbf\u0c9c\u0caf\u0caa\u0cc1\u0cb0");
        districts.put( "Dharwad" ,"\u0ca7\u0cbe\u0cb0\u0cb5\u0cbe\u0ca1");
        districts.put( "Gadag","\u0c97\u0ca6\u0c97" );
        districts.put( "Haveri","\u0cb9\u0cbe\u0cb5\u0cc6\u0cb0\u0cbf" );
        districts.put( "Uttara Kannada","\u0c89\u0ca4\u0ccd\u0ca4\u0cb0 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1" );
        districts.put( "Bangalore Urban","\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0ca8\u0c97\u0cb0" );
        districts.put( "Bangalore Rural","\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0c97\u0ccd\u0cb0\u0cbe\u0cae\u0cbf\u0cd5\u0ca3" );
        districts.put( "Chikkaballapur","\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cac\u0cb3\u0ccd\u0cb3\u0cbe\u0caa\u0cc1\u0cb0" );
        districts.put( "Chitradurga","\u0c9a\u0cbf\u0ca4\u0ccd\u0cb0\u0ca6\u0cc1\u0cb0\u0ccd\u0c97" );
        districts.put( "Davanagere","\u0ca6\u0cbe\u0cb5\u0ca3\u0c97\u0cc6\u0cb0\u0cc6" );
        districts.put( "Kolar","\u0c95\u0cc6\u0cc2\u0cd5\u0cb2\u0cbe\u0cb0\u0ccd" );
        districts.put( "Ramanagara","\u0cb0\u0cbe\u0cae\u0ca8\u0c97\u0cb0" );
        districts.put( "Shivamogga","\u0cb6\u0cbf\u0cb5\u0cae\u0cc6\u0cc2\u0c97\u0ccd\u0c97\u0cbe" );
        districts.put( "Tumakuru","\u0ca4\u0cc1\u0cae\u0c95\u0cc1\u0cb0\u0cc1" );
        districts.put( "Ballari","\u0cac\u0cb2\u0ccd\u0cb2\u0cbe\u0cb0\u0cbf" );
        districts.put( "Bidar","\u0cac\u0cbf\u0cd5\u0ca6\u0cb0\u0ccd" );
        districts.put( "Kalburgi","\u0c95\u0cb2\u0cac\u0cc1\u0cb0\u0c97\u0cbf" );
        districts.put( "Koppal","\u0c95\u0cc6\u0cc2\u0caa\u0ccd\u0caa\u0cb3" );
        districts.put( "Raichur","\u0cb0\u0cbe\u0caf\u0c9a\u0cc2\u0cb0\u0cc1" );
        districts.put( "Yadgir","\u0caf\u0cbe\u0ca6\u0ccd\u0c97\u0cbf\u0cb0\u0ccd" );
        districts.put( "Chamarajanagar","\u0c9a\u0cbe\u0cae\u0cb0\u0cbe\u0c9c\u0ca8\u0c97\u0cb0" );
        districts.put( "Chikkamagaluru","\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cae\u0c97\u0cb3\u0cc2\u0cb0\u0cc1" );
        districts.put( "Dakshina Kannada","\u0ca6\u0c95\u0ccd\u0cb7\u0cbf\u0ca3 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1" );
        districts.put( "Hassan","\u0cb9\u0cbe\u0cb8\u0ca8\u0ccd" );
        districts.put( "Kodagu","\u0c95\u0cc6\u0cc2\u0ca1\u0c97\u0cc1" );
        districts.put( "Mandya","\u0cae\u0c82\u0ca1\u0ccd\u0caf" );
        districts.put( "Mysuru","\u0cae\u0cc6\u0cd6\u0cb8\u0cc2\u0cb0\u0cc1" );
        districts.put( "Udupi","\u0c89\u0ca1\u0cc1\u0caa\u0cbf" );
        // The returned map is keyed by English names; getEnglishDistrictName supplies the opposite
        // direction.
        return districts;
    }


    /**
     * The reverse of getKannadaDistrictName, keyed by the same Kannada strings; each value is the
     * English name as getKannadaDistrictName and getDistrictListEnglish spell it.
     */
    public static HashMap < String, String > getEnglishDistrictName() {

        // Each put here pairs the same two strings as the matching put in getKannadaDistrictName,
        // with key and value swapped. So looking a district up in one map and then in the other
        // returns the starting name.
        HashMap < String,String > districts = new HashMap < String,String>();

        districts.put( "\u0cac\u0cbe\u0c97\u0cb2\u0c95\u0cc6\u0cc2\u0cd5\u0c9f\u0cc6","Bagalkot" );
        districts.put( "\u0cac\u0cc6\u0cb2\u0cbe\u0c97\u0cb5\u0cbf" ,"Belagavi");
        districts.put( "\u0cb5\u0cbf\u0c9c\u0caf\u0caa\u0cc1\u0cb0","Vijayapura " );
        districts.put( "\u0ca7\u0cbe\u0cb0\u0cb5\u0cbe\u0ca1" ,"Dharwad");
        districts.put( "\u0c97\u0ca6\u0c97","Gadag" );
        districts.put( "\u0cb9\u0cbe\u0cb5\u0cc6\u0cb0\u0cbf","Haveri" );
        districts.put( "\u0c89\u0ca4\u0ccd\u0ca4\u0cb0 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1","Uttara Kannada" );
        districts.put( "\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0ca8\u0c97\u0cb0","Bangalore Urban" );
        districts.put( "\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0c97\u0ccd\u0cb0\u0cbe\u0cae\u0cbf\u0cd5\u0ca3","Bangalore Rural" );
        districts.put( "\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cac\u0cb3\u0ccd\u0cb3\u0cbe\u0caa\u0cc1\u0cb0","Chikkaballapur" );
        districts.put( "\u0c9a\u0cbf\u0ca4\u0ccd\u0cb0\u0ca6\u0cc1\u0cb0\u0ccd\u0c97","Chitradurga" );
        districts.put( "\u0ca6\u0cbe\u0cb5\u0ca3\u0c97\u0cc6\u0cb0\u0cc6","Davanagere" );
        districts.put( "\u0c95\u0cc6\u0cc2\u0cd5\u0cb2\u0cbe\u0cb0\u0ccd","Kolar" );
        districts.put( "\u0cb0\u0cbe\u0cae\u0ca8\u0c97\u0cb0","Ramanagara" );
        districts.put( "\u0cb6\u0cbf\u0cb5\u0cae\u0cc6\u0cc2\u0c97\u0ccd\u0c97\u0cbe","Shivamogga" );
        districts.put( "\u0ca4\u0cc1\u0cae\u0c95\u0cc1\u0cb0\u0cc1","Tumakuru" );
        districts.put( "\u0cac\u0cb2\u0ccd\u0cb2\u0cbe\u0cb0\u0cbf","Ballari" );
        districts.put( "\u0cac\u0cbf\u0cd5\u0ca6\u0cb0\u0ccd","Bidar" );
        districts.put( "\u0c95\u0cb2\u0cac\u0cc1\u0cb0\u0c97\u0cbf","Kalburgi" );
        districts.put( "\u0c95\u0cc6\u0cc2\u0caa\u0ccd\u0caa\u0cb3","Koppal" );
        districts.put( "\u0cb0\u0cbe\u0caf\u0c9a\u0cc2\u0cb0\u0cc1","Raichur" );
        districts.put( "\u0caf\u0cbe\u0ca6\u0ccd\u0c97\u0cbf\u0cb0\u0ccd","Yadgir" );
        districts.put( "\u0c9a\u0cbe\u0cae\u0cb0\u0cbe\u0c9c\u0ca8\u0c97\u0cb0","Chamarajanagar" );
        districts.put( "\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cae\u0c97\u0cb3\u0cc2\u0cb0\u0cc1","Chikkamagaluru" );
        districts.put( "\u0ca6\u0c95\u0ccd\u0cb7\u0cbf\u0ca3 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1","Dakshina Kannada" );
        districts.put( "\u0cb9\u0cbe\u0cb8\u0ca8\u0ccd","Hassan" );
        districts.put( "\u0c95\u0cc6\u0cc2\u0ca1\u0c97\u0cc1","Kodagu" );
        districts.put( "\u0cae\u0c82\u0ca1\u0ccd\u0caf","Mandya" );
        districts.put( "\u0cae\u0cc6\u0cd6\u0cb8\u0cc2\u0cb0\u0cc1","Mysuru" );
        districts.put( "\u0c89\u0ca1\u0cc1\u0caa\u0cbf","Udupi" );
        return districts;
    }


    /**
     * Returns the Kannada-script names in the same order as getDistrictListEnglish, so one index
     * picks the same district in both lists. For example, index 0 is the entry paired with
     * Bagalkot and index 29 the one paired with Udupi.
     */
    public static List < String > getDistrictListKannada() {
        List< String > list = new ArrayList< String >();
        list.add("\u0cac\u0cbe\u0c97\u0cb2\u0c95\u0cc6\u0cc2\u0cd5\u0c9f\u0cc6");
        list.add("\u0cac\u0cc6\u0cb2\u0cbe\u0c97\u0cb5\u0cbf");
        list.add("\u0cb5\u0cbf\u0c9c\u0caf\u0caa\u0cc1\u0cb0");
        list.add("\u0ca7\u0cbe\u0cb0\u0cb5\u0cbe\u0ca1");
        list.add("\u0c97\u0ca6\u0c97");
        list.add("\u0cb9\u0cbe\u0cb5\u0cc6\u0cb0\u0cbf");
        list.add("\u0c89\u0ca4\u0ccd\u0ca4\u0cb0 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1");
        list.add("\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0ca8\u0c97\u0cb0");
        list.add("\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0c97\u0ccd\u0cb0\u0cbe\u0cae\u0cbf\u0cd5\u0ca3");
        list.add("\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cac\u0cb3\u0ccd\u0cb3\u0cbe\u0caa\u0cc1\u0cb0");
        list.add("\u0c9a\u0cbf\u0ca4\u0ccd\u0cb0\u0ca6\u0cc1\u0cb0\u0ccd\u0c97");
        list.add("\u0ca6\u0cbe\u0cb5\u0ca3\u0c97\u0cc6\u0cb0\u0cc6");
        list.add("\u0c95\u0cc6\u0cc2\u0cd5\u0cb2\u0cbe\u0cb0\u0ccd");
        list.add("\u0cb0\u0cbe\u0cae\u0ca8\u0c97\u0cb0");
        list.add("\u0cb6\u0cbf\u0cb5\u0cae\u0cc6\u0cc2\u0c97\u0ccd\u0c97\u0cbe");
        list.add("\u0ca4\u0cc1\u0cae\u0c95\u0cc1\u0cb0\u0cc1");
        list.add("\u0cac\u0cb2\u0ccd\u0cb2\u0cbe\u0cb0\u0cbf");
        list.add("\u0cac\u0cbf\u0cd5\u0ca6\u0cb0\u0ccd");
        list.add("\u0c95\u0cb2\u0cac\u0cc1\u0cb0\u0c97\u0cbf");
        list.add("\u0c95\u0cc6\u0cc2\u0caa\u0ccd\u0caa\u0cb3");
        list.add("\u0cb0\u0cbe\u0caf\u0c9a\u0cc2\u0cb0\u0cc1");
        list.add("\u0caf\u0cbe\u0ca6\u0ccd\u0c97\u0cbf\u0cb0\u0ccd");
        list.add("\u0c9a\u0cbe\u0cae\u0cb0\u0cbe\u0c9c\u0ca8\u0c97\u0cb0");
        list.add("\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cae\u0c97\u0cb3\u0cc2\u0cb0\u0cc1");
        list.add("\u0ca6\u0c95\u0ccd\u0cb7\u0cbf\u0ca3 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1");
        list.add("\u0cb9\u0cbe\u0cb8\u0ca8\u0ccd");
        list.add("\u0c95\u0cc6\u0cc2\u0ca1\u0c97\u0cc1");
        list.add("\u0cae\u0c82\u0ca1\u0ccd\u0caf");
        list.add("\u0cae\u0cc6\u0cd6\u0cb8\u0cc2\u0cb0\u0cc1");
        list.add("\u0c89\u0ca1\u0cc1\u0caa\u0cbf");

        // The list is a plain ArrayList built fresh, so adding or removing items affects only the
        // caller's list. Sorting it, however, would break the index pairing with the English list.
        return list;
    }

    /**
     * Holds the same 30 names as the keys of getKannadaDistrictName, in the order listed. It is
     * not sorted alphabetically, so Bagalkot comes first and Udupi last.
     */
    public static List < String > getDistrictListEnglish() {
        List< String > list = new ArrayList< String >();
        list.add("Bagalkot");
        list.add("Belagavi");
        // Keeps the trailing space so that it matches the map keys exactly. Trimming it here alone
        // would make a getKannadaDistrictName lookup with this entry return null.
        list.add("Vijayapura ");
        list.add("Dharwad");
        list.add("Gadag");
        list.add("Haveri");
        list.add("Uttara Kannada");
        list.add("Bangalore Urban");
        list.add("Bangalore Rural");
        list.add("Chikkaballapur");
        list.add("Chitradurga");
        list.add("Davanagere");
        list.add("Kolar");
        list.add("Ramanagara");
        list.add("Shivamogga");
        list.add("Tumakuru");
        list.add("Ballari");
        list.add("Bidar");
        list.add("Kalburgi");
        list.add("Koppal");
        list.add("Raichur");
        list.add("Yadgir");
        list.add("Chamarajanagar");
        list.add("Chikkamagaluru");
        list.add("Dakshina Kannada");
        list.add("Hassan");
        list.add("Kodagu");
        list.add("Mandya");
        list.add("Mysuru");
        list.add("Udupi");

        // All 30 entries are added and none are filtered, so the returned list always has size 30.
        return list;
    }

    /**
     * Returns six subject names in a fixed order as a new list on each call.
     */
    public static List < String > getSubject() {

        List< String> list = new ArrayList< String>();
        list.add("Kannada");
        list.add("English");
        list.add("Hindi");
        list.add("Social Science");
        list.add("Science");
        list.add("Mathematics");
        // The size is always six, so an index outside 0 to 5 on the result throws
        // IndexOutOfBoundsException.
        return list;
               }

    /**
     * Returns six fixed teacher names as a new list on each call. The entries are literals, so
     * changing them means editing this method.
     */
    public static List < String > getTeacher() {

        List< String> list = new ArrayList< String>();
        list.add("Latha");
        list.add("Kiran");
        list.add("Mohan");
        list.add("Usha");
        list.add("Geetha");
        list.add("Deepa");
        return list;
    }
}
