/*
 * Configures a team-play event on top of the EventParadise settings by keeping a list of teams,
 * each with a name, a quest id, a finish flag and a win or lose mark. getParams appends the teams
 * after the parent's fields, and loadParams reads them back in the same order. While reading,
 * loadParams drops teams whose quest id is 0 and moves a finishing team to the front. An extra tab
 * edits up to three teams in fixed rows: load copies the list into the rows, and save rebuilds the
 * list from all three rows. The tab's click handling refuses to check a second finish box while
 * one is already checked.
 */
package org.lantetra.quest.client;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;

public class EventTeamPlay extends EventParadise {

    /**
     * Shared by the serializer and the tab. The tab's save rewrites it and loadParams clears and
     * refills it, so the list order is the order of the tab's rows.
     */
    public List<Team> teams = new ArrayList<Team>();

    public EventTeamPlay() {
    }

    @Override
    public void initTab(MITabPaneButton tabpane){
        super.initTab(tabpane);
        // Added after super.initTab has added the parent's tabs. The tab object reads and writes
        // this event's teams list directly.
        tabpane.addTab(new GUITab3(tabpane.screen, MITranslate.translate("quest.event.team")));
    }

    @Override
    public int getType() {
        return TEAMPLAY;
    }

    @Override
    public String getParams() {
        // Layout after the parent fields: version;count, then name;idQuest;onFinish;win;lose for
        // each team. For example, two teams give
        // "0;2;Red;5;true;false;false;Blue;7;false;true;false". A team name loses any ';', which
        // would shift every later field.
        int version = 0;
        StringBuilder params = new StringBuilder().append(version)
                .append(";").append(teams.size());
        for (Team t : teams) {
            params.append(";").append(t.name.replace(";", "")).append(";").append(t.idQuest)
                    .append(";").append(t.onFinish).append(";").append(t.win)
                    .append(";").append(t.lose);
        }
        // The parent's fields come first, so loadParams must let the parent read its fields before
        // it reads the teams.
        return super.getParams() + ";" + params;
    }

    @Override
    protected int loadParams(String[] params) {
        // Clearing first means a failed parse leaves only the teams read before the failure, never
        // stale ones from an earlier load.
        teams.clear();
        // The parent consumes its own fields and returns the index of the first field left for
        // this class.
        int index = super.loadParams(params);
        try {
            int version = Integer.valueOf(params[index++]);
            int size = Integer.valueOf(params[index++]);
            // Only teams with a nonzero quest id are kept, and a finishing team is inserted at
            // index 0. For example, teams A (quest 5), B (quest 7, onFinish) and C (quest 0) load
            // as [B, A]: C is dropped and B shows in the tab's first row.
            for (int i = 0; i < size; i++) {
                Team t = new Team();
                t.name = params[index++];
                t.idQuest = Integer.valueOf(params[index++]);
                t.onFinish = Boolean.valueOf(params[index++]);
                t.win = Boolean.valueOf(params[index++]);
                t.lose = Boolean.valueOf(params[index++]);
                if(t.onFinish && t.idQuest != 0){
                    teams.add(0, t);
                }else if(t.idQuest != 0){
                    teams.add(t);
                }
            }
        } catch (Exception e) {
        }
        // Any bad or missing field ends parsing silently. Index has already moved past the field
        // that failed, so the returned position counts that field too.
        return index;
    }

    /**
     * One team's settings. A team still holding idQuest 0 is treated as absent by loadParams.
     */
    private class Team {

        public boolean onFinish = false;
        public boolean win = false, lose = false;
        public String name = "";
        public int idQuest = 0;

    }

    /**
     * Three fixed rows, one per team, each with a name field, a quest id field, a finish checkbox
     * and a link button. The link button's text W, L or empty marks win, lose or neither.
     */
    private class GUITab3 extends MITabTech{
    
        public MILabel lOnFinish = new MILabel(MITranslate.translate("quest.event.onFinish"), 210, 19);
        public MILabel lLink = new MILabel(MITranslate.translate("quest.event.link"), 270, 19);

        public MILabel lTeam1 = new MILabel(MITranslate.translate("quest.event.team") + " 1", 9, 39);
        public MITextField tTeam1 = new MITextField("", 65, 34, 70, 20);
        public MILabel lQuest1 = new MILabel(MITranslate.translate("quest.event.idquest"), 140, 39);
        public MITextField tQuest1 = new MITextField("0", 185, 34, 30, 20);
        public MICheckBox bOnFinish1 = new MICheckBoxTech(230, 34);
        public MIButton bLink1 = new MIButtonTech("", 270, 34, 20, 20);
        public MILabel lTeam2 = new MILabel(MITranslate.translate("quest.event.team") + " 2", 9, 69);
        public MITextField tTeam2 = new MITextField("", 65, 64, 70, 20);
        public MILabel lQuest2 = new MILabel(MITranslate.translate("quest.event.idquest"), 140, 69);
        public MITextField tQuest2 = new MITextField("0", 185, 64, 30, 20);
        public MICheckBox bOnFinish2 = new MICheckBoxTech(230, 64);
        public MIButton bLink2 = new MIButtonTech("", 270, 64, 20, 20);
        public MILabel lTeam3 = new MILabel(MITranslate.translate("quest.event.team") + " 3", 9, 99);
        public MITextField tTeam3 = new MITextField("", 65, 94, 70, 20);
        public MILabel lQuest3 = new MILabel(MITranslate.translate("quest.event.idquest"), 140, 99);
        public MITextField tQuest3 = new MITextField("0", 185, 94, 30, 20);
        public MICheckBox bOnFinish3 = new MICheckBoxTech(230, 94);
        public MIButton bLink3 = new MIButtonTech("", 270, 94, 20, 20);

        public GUITab3(MIScreen screen, String txt){
            super(screen, txt);
            addWidgets(new MIWidget[]{lOnFinish, lLink, lTeam1, tTeam1, lQuest1, tQuest1, bOnFinish1, bLink1, 
                lTeam2, tTeam2, lQuest2, tQuest2, bOnFinish2, bLink2,
                lTeam3, tTeam3, lQuest3, tQuest3, bOnFinish3, bLink3});
        }

        @Override
        public void load(){
            // Rows beyond the list's size keep whatever their widgets already hold.
            if (!teams.isEmpty()) {
                tTeam1.setText(teams.get(0).name);
                tQuest1.setText(teams.get(0).idQuest + "");
                bOnFinish1.check(teams.get(0).onFinish);
                loadlink(bLink1, teams.get(0));
            }
            if (teams.size() > 1) {
                tTeam2.setText(teams.get(1).name);
                tQuest2.setText(teams.get(1).idQuest + "");
                bOnFinish2.check(teams.get(1).onFinish);
                loadlink(bLink2, teams.get(1));
            }
            if (teams.size() > 2) {
                tTeam3.setText(teams.get(2).name);
                tQuest3.setText(teams.get(2).idQuest + "");
                bOnFinish3.check(teams.get(2).onFinish);
                loadlink(bLink3, teams.get(2));
            }
            // Visibility depends on the checkboxes just set, so this must run after them.
            initCheckBox();
        }

        /**
         * Win takes priority over lose, so a team with both flags shows W.
         */
        private void loadlink(MIButton btn, Team team){
            if(team.win){
                btn.setText("W");
            }else if(team.lose){
                btn.setText("L");
            }else{
                btn.setText("");
            }
        }

        /**
         * Always stores three teams, empty rows included. getParams writes all three, and
         * loadParams later drops any with quest id 0.
         */
        public void save(){
            teams.clear();
            Team t1 = new Team();
            t1.name = tTeam1.getText();
            try {
                // A quest id that is not a number leaves the default 0, which makes loadParams
                // drop the team.
                t1.idQuest = Integer.valueOf(tQuest1.getText());
            } catch (Exception e) {
            }
            t1.onFinish = bOnFinish1.isCheck();
            savelink(t1, bLink1);
            teams.add(t1);
            Team t2 = new Team();
            t2.name = tTeam2.getText();
            try {
                t2.idQuest = Integer.valueOf(tQuest2.getText());
            } catch (Exception e) {
            }
            t2.onFinish = bOnFinish2.isCheck();
            savelink(t2, bLink2);
            teams.add(t2);
            Team t3 = new Team();
            t3.name = tTeam3.getText();
            try {
                t3.idQuest = Integer.valueOf(tQuest3.getText());
            } catch (Exception e) {
            }
            t3.onFinish = bOnFinish3.isCheck();
            savelink(t3, bLink3);
            teams.add(t3);
        }

        /**
         * The inverse of loadlink: W sets only win, L sets only lose, and empty text sets neither.
         */
        private void savelink(Team team, MIButton btn){
            team.win = btn.getText().equals("W");
            team.lose = btn.getText().equals("L");
        }

        /**
         * A click on a finish box is undone when another row is already checked; otherwise
         * visibility is refreshed. Returns true when one of the tab's own widgets took the click.
         */
        public boolean actionPerformed(MIButton button){
            if(bOnFinish1.actionPerformed(button)){
                if(bOnFinish2.isCheck() || bOnFinish3.isCheck()){
                    bOnFinish1.uncheck();
                }else{
                    initCheckBox();
                }
                return true;
            }else if(bOnFinish2.actionPerformed(button)){
                if(bOnFinish1.isCheck() || bOnFinish3.isCheck()){
                    bOnFinish2.uncheck();
                }else{
                    initCheckBox();
                }
                return true;
            }else if(bOnFinish3.actionPerformed(button)){
                if(bOnFinish1.isCheck() || bOnFinish2.isCheck()){
                    bOnFinish3.uncheck();
                }else{
                    initCheckBox();
                }
                return true;
            }else if(bLink1.actionPerformed(button)){
                clic(bLink1);
                return true;
            }else if(bLink2.actionPerformed(button)){
                clic(bLink2);
                return true;
            }else if(bLink3.actionPerformed(button)){
                clic(bLink3);
                return true;
            }else{
                return false;
            }
        }

        /**
         * Cycles the link mark from empty to W to L and back to empty on each click.
         */
        private void clic(MIButton btn){
            if(btn.getText().equals("W")){
                btn.setText("L");
            }else if(btn.getText().equals("L")){
                btn.setText("");
            }else{
                btn.setText("W");
            }
        }

        /**
         * With no box checked, every finish box shows and every link button hides. Once a row is
         * checked, only its box stays visible and the other rows show link buttons instead. For
         * example, with row 2 checked, boxes 1 and 3 hide and links 1 and 3 appear.
         */
        private void initCheckBox(){
            bOnFinish1.setVisibleW(true);
            bOnFinish2.setVisibleW(true);
            bOnFinish3.setVisibleW(true);
            bLink1.setVisibleW(false);
            bLink2.setVisibleW(false);
            bLink3.setVisibleW(false);
            boolean check1 = bOnFinish1.isCheck();
            boolean check2 = bOnFinish2.isCheck();
            boolean check3 = bOnFinish3.isCheck();
            if(check1 || check2 || check3){
                bOnFinish1.setVisibleW(check1);
                bOnFinish2.setVisibleW(check2);
                bOnFinish3.setVisibleW(check3);
                bLink1.setVisibleW(!check1);
                bLink2.setVisibleW(!check2);
                bLink3.setVisibleW(!check3);
            }
        }

    }

}
