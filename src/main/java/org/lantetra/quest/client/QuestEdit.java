/*
 * Editable form of a quest on the client, holding its texts, level, reputation and class bounds,
 * repeat settings and icons, sent to the server as create, save or delete requests through
 * DataQuestEdit. Icons, the full text and the repeat time each have a text encoder and a matching
 * decoder. Mechanism parameters go through mcon behind a leading compatibility field. newInstance
 * returns a QuestEditEvent instead whenever GUIEventEditScreen.it is set.
 */
package org.lantetra.quest.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.lantetra.quest.client.guievent.GUIEventEditScreen;
import org.lantetra.quest.client.guievent.QuestEditEvent;
import org.lantetra.quest.client.mecha.MechaContainer;
import org.lantetra.quest.client.packet.DataQuestEdit;

public class QuestEdit {

    public static final String DELIMITER = ";";
    public int id = 0;
    public String title = "";
    public String introTxt = "";
    public String fullTxt = "";
    public String successTxt = "";
    public String loseTxt = "";
    public int levelMin;
    public int levelMax;
    public int reputeMin;
    public int reputeMax;
    public boolean objInTheOrder = false;
    public boolean common = false;
    public int playersMax = 0;
    public boolean displayIconNPC = true;
    public Reputation repute;
    public boolean repeatable = false;
    public boolean repeateTimeAccept;   //repetition a partir du moment dacceptation
    public boolean repeateTimeGive;     //repetition a partir du moment du rendu
    public long repeateTime = 0;
    public int parent = 0;
    public int idEvent = 0;
    public int preIdEvent = 0;
    public int npc = 0;
    public int newnpc = 0;
    public MechaContainer mcon = new MechaContainer();
    public List<String> icons = new ArrayList();
    public List<String> allIcons = new ArrayList();
    public int miniClass;
    public String nameParamclass = "";
    public float classMin = 0;
    public float classMax = 0;
    public List<Integer> idClasses = new ArrayList();
    public List<String> nameClasses = new ArrayList();
    public List<String> allParams = new ArrayList();

    /**
     * Reads "x;n;name1;...;nameN" and replaces the list. The first field must parse as an integer
     * but is dropped, and n gives how many names follow; "0;2;a;b" yields icons [a, b]. Names must
     * not contain ';', and an n larger than the number of names present throws.
     */
    public void setIcons(String params) {
        int f = 0;
        String[] t = params.split(";");

        //premier champ lu mais ignore
        Integer.valueOf(t[f++]);
        int n;
        n = Integer.valueOf(t[f++]);
        icons.clear();
        for (int i = 0; i < n; i++) {
            icons.add(t[f++]);
        }
    }

    /**
     * Produces the layout setIcons reads, with 0 as the first field, so icons [a, b] become
     * "0;2;a;b".
     */
    public String getIcons() {
        StringBuilder sb = new StringBuilder();
        sb.append("0");
        sb.append(";").append(icons.size());
        for (String name : icons) {
            sb.append(";").append(name);
        }
        return sb.toString();
    }

    /**
     * Works like setIcons but has no leading dropped field, and the result is sorted in natural
     * String order.
     */
    public void setAllIcons(String params) {
        int f = 0;
        String[] t = params.split(";");
        int n;
        n = Integer.valueOf(t[f++]);
        allIcons.clear();
        for (int i = 0; i < n; i++) {
            allIcons.add(t[f++]);
        }
        Collections.sort(allIcons);
    }

    public String[] getFulltxt() {
        return fullTxt.split("<page>");
    }

    /**
     * Joins the non-empty pages with "<page>" and skips empty ones; ["a", "", "b"] gives
     * "a<page>b".
     */
    public void setFulltxt(String[] text) {
        fullTxt = "";
        for (int i = 0; i < text.length; i++) {
            if (!text[i].isEmpty()) {
                fullTxt += text[i];
                if (i < text.length - 1) {
                    fullTxt += "<page>";
                }
            }
        }
    }

    /**
     * Parses "day:hour:minute:second", clamps day to 0..364, hour to 0..23 and minute and second
     * to 0..59, then stores milliseconds; "1:2:3:4" gives 93784 s, so 93784000 ms. Fewer than four
     * fields or a non-number lands in the catch and sets 0.
     */
    public void setRepeateTime(String param) {
        //jour:heure:minute:secondes
        try {
            String s[] = param.split(":");
            int seconde = Integer.valueOf(s[3]);
            int minute = Integer.valueOf(s[2]);
            int hour = Integer.valueOf(s[1]);
            int day = Integer.valueOf(s[0]);

            if (seconde < 0) {
                seconde = 0;
            } else if (seconde > 59) {
                seconde = 59;
            }

            if (minute < 0) {
                minute = 0;
            } else if (minute > 59) {
                minute = 59;
            }

            if (hour < 0) {
                hour = 0;
            } else if (hour > 23) {
                hour = 23;
            }

            if (day < 0) {
                day = 0;
            } else if (day > 364) {
                day = 364;
            }
            long repeate = (day * 86400) + (hour * 3600) + (minute * 60) + seconde;
            repeateTime = repeate * 1000;
        } catch (Exception e) {
            repeateTime = 0;
        }
    }

    /**
     * Inverse of setRepeateTime. Each unit is its total minus the part the next larger unit
     * already covers, so 93784000 ms gives 93784 - 93780 = 4 s, 1563 - 1560 = 3 min, 26 - 24 = 2 h
     * and 1 day, that is "1:2:3:4".
     */
    public String getRepeateTime() {
        long seconde = TimeUnit.MILLISECONDS.toSeconds(repeateTime);
        long minute = TimeUnit.MILLISECONDS.toMinutes(repeateTime);
        long hour = TimeUnit.MILLISECONDS.toHours(repeateTime);
        long day = TimeUnit.MILLISECONDS.toDays(repeateTime);

        seconde = seconde - TimeUnit.MINUTES.toSeconds(minute);
        minute = minute - TimeUnit.HOURS.toMinutes(hour);
        hour = hour - TimeUnit.DAYS.toHours(day);
        return "" + day + ":" + hour + ":" + minute + ":" + seconde;
    }

    public static void open(int id, int idQuest) {
        new DataQuestEdit(DataQuestEdit.OPEN, id, idQuest).send();
    }

    public void create() {
        new DataQuestEdit(DataQuestEdit.CREATE, this).send();
    }

    public void save() {
        new DataQuestEdit(DataQuestEdit.SAVE, this).send();
    }

    public void delete() {
        new DataQuestEdit(DataQuestEdit.DELETE, npc, id).send();
    }
    
    public static QuestEdit newInstance() {
        if (GUIEventEditScreen.it == null) {
            return new QuestEdit();
        } else {
            return new QuestEditEvent();    
        }
    }
    
     /**
      * Writes a fixed leading 1 for compatibility, then whatever mcon produces; loadParams reads
      * the same layout.
      */
     public String getParams() {
        StringBuffer sb = new StringBuffer();
        //Compatibilite
        sb.append(1).append(DELIMITER);
        sb.append(mcon.getParamsCon());
        return sb.toString();
    }

     /**
      * The first field is parsed and ignored, so it must still be an integer; the returned index
      * is whatever mcon.loadParamsCon returns after starting at field 1.
      */
     protected int loadParams(String[] str) {
        int index = 0;
        //Compatibilite
        Integer.valueOf(str[index++]);
        
        index = mcon.loadParamsCon(index, str);
        
        return index;
    }

    public void loadParams(String params) {
        loadParams(params.split(DELIMITER));
    }
}
