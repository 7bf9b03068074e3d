/*
 * Declares a mecha list tool that combines two list entry types with a command. The command's four
 * nested actions each carry the ids and names for one level of a container, select, element and
 * param chain. The IMPORT entry stores one picked value per level. Its tab keeps a page list, the
 * lists and a picked index for every level, and one receive overload per action class. The CALCULE
 * entry pairs three DoubleData values with three strings under an action code, and its tab has one
 * group box per code.
 */
package org.lantetra.quest.client.mecha;

import java.io.IOException;
import java.util.List;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITab;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MITabTech;
import org.lantetra.manager.client.command.AbsMiniCommand;

/**
 * Builds on AbsMechaList, which supplies the command, tab and parameter hooks overridden below,
 * and keeps one tab of each kind in the fields that follow.
 */
public class ToolParam extends AbsMechaList {
    /**
     * Entry type codes. The nested classes CALCULE and IMPORT share these names, which Java allows
     * because fields and types live in separate namespaces.
     */
    private static final int CALCULE = 1;
    private static final int IMPORT = 2;
    private GUITab1Param guitab1;
    /**
     * In a type position IMPORT resolves to the nested class, not the int constant, so this field
     * holds an import tab instance.
     */
    private IMPORT.GUITabImport guitabimport;
    /**
     * Action codes, one for each CmdParam action class of the same name. They run from CONTAINER =
     * 1, which carries no parent ids, to PARAM = 4, which carries three.
     */
    private static final int CONTAINER = 1;
    private static final int SELECT = 2;
    private static final int ELEMENT = 3;
    private static final int PARAM = 4;

    public ToolParam() {
        super();
        throw new Error("Unresolved compilation problems: \n\tThe import org.lwjgl cannot be resolved\n\tKeyboard cannot be resolved to a variable\n");
    }

    /**
     * A non-static inner class, so each command instance is tied to one ToolParam and can read its
     * fields. It holds the four level actions declared below.
     */
    class CmdParam extends AbsMiniCommand {
        public CmdParam() {
            super(0);
            throw new Error("Unresolved compilation problems: \n\tThe import org.lwjgl cannot be resolved\n\tKeyboard cannot be resolved to a variable\n");
        }

        public void initActions() {
            throw new Error("Unresolved compilation problem: \n");
        }

        public void initChilds() {
            throw new Error("Unresolved compilation problem: \n");
        }

        /**
         * First level of the chain. It has no parent id, only an id list and a name list that are
         * paired by their names.
         */
        class CONTAINER extends AbsMiniCommand.AbsMiniCommandAction {
            private List<Integer> idCon;
            private List<String> nameCon;

            CONTAINER() {
                super();
                throw new Error("Unresolved compilation problems: \n\tThe import org.lwjgl cannot be resolved\n\tKeyboard cannot be resolved to a variable\n");
            }

            @Override
            public int getId() {
                throw new Error("Unresolved compilation problem: \n");
            }

            @Override
            public AbsMiniCommand.AbsMiniCommandAction clone() {
                throw new Error("Unresolved compilation problem: \n");
            }

            @Override
            public void initSend() {
                throw new Error("Unresolved compilation problem: \n");
            }

            public void sendWrite() throws IOException {
                throw new Error("Unresolved compilation problem: \n");
            }

            public void receiveRead() throws IOException {
                throw new Error("Unresolved compilation problem: \n");
            }

            @Override
            public void receive() {
                throw new Error("Unresolved compilation problem: \n");
            }
        }

        /**
         * Second level. idcon records the container this selection list belongs to, and the id and
         * name lists hold the selections under it.
         */
        class SELECT extends AbsMiniCommand.AbsMiniCommandAction {
            private int idcon;
            private List<Integer> idSelect;
            private List<String> nameSelect;

            SELECT() {
                super();
                throw new Error("Unresolved compilation problems: \n\tThe import org.lwjgl cannot be resolved\n\tKeyboard cannot be resolved to a variable\n");
            }

            @Override
            public int getId() {
                throw new Error("Unresolved compilation problem: \n");
            }

            @Override
            public AbsMiniCommand.AbsMiniCommandAction clone() {
                throw new Error("Unresolved compilation problem: \n");
            }

            @Override
            public void initSend() {
                throw new Error("Unresolved compilation problem: \n");
            }

            public void sendWrite() throws IOException {
                throw new Error("Unresolved compilation problem: \n");
            }

            public void receiveRead() throws IOException {
                throw new Error("Unresolved compilation problem: \n");
            }

            @Override
            public void receive() {
                throw new Error("Unresolved compilation problem: \n");
            }
        }

        /**
         * Third level. idcon and idselect together identify the parent, so an element list depends
         * on both picks above it.
         */
        class ELEMENT extends AbsMiniCommand.AbsMiniCommandAction {
            private int idcon;
            private int idselect;
            private List<Integer> idElement;
            private List<String> nameElement;

            ELEMENT() {
                super();
                throw new Error("Unresolved compilation problems: \n\tThe import org.lwjgl cannot be resolved\n\tKeyboard cannot be resolved to a variable\n");
            }

            @Override
            public int getId() {
                throw new Error("Unresolved compilation problem: \n");
            }

            @Override
            public AbsMiniCommand.AbsMiniCommandAction clone() {
                throw new Error("Unresolved compilation problem: \n");
            }

            @Override
            public void initSend() {
                throw new Error("Unresolved compilation problem: \n");
            }

            public void sendWrite() throws IOException {
                throw new Error("Unresolved compilation problem: \n");
            }

            public void receiveRead() throws IOException {
                throw new Error("Unresolved compilation problem: \n");
            }

            @Override
            public void receive() {
                throw new Error("Unresolved compilation problem: \n");
            }
        }

        /**
         * Last level. Its three ids pin the full parent path. Unlike the three other levels, it
         * holds only names and has no id list.
         */
        class PARAM extends AbsMiniCommand.AbsMiniCommandAction {
            private int idcon;
            private int idselect;
            private int idelement;
            private List<String> nameParam;

            PARAM() {
                super();
                throw new Error("Unresolved compilation problems: \n\tThe import org.lwjgl cannot be resolved\n\tKeyboard cannot be resolved to a variable\n");
            }

            @Override
            public int getId() {
                throw new Error("Unresolved compilation problem: \n");
            }

            @Override
            public AbsMiniCommand.AbsMiniCommandAction clone() {
                throw new Error("Unresolved compilation problem: \n");
            }

            @Override
            public void initSend() {
                throw new Error("Unresolved compilation problem: \n");
            }

            public void sendWrite() throws IOException {
                throw new Error("Unresolved compilation problem: \n");
            }

            public void receiveRead() throws IOException {
                throw new Error("Unresolved compilation problem: \n");
            }

            @Override
            public void receive() {
                throw new Error("Unresolved compilation problem: \n");
            }
        }
    }

    /**
     * Supplies the command object, presumably a CmdParam, through the AbsMechaList hook.
     */
    @Override
    public AbsMiniCommand newCommandData() {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public int getType() {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    protected String getStringParams() {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * This override returns an int. The loadParams overrides in IMPORT and CALCULE take the same
     * arguments but return void.
     */
    @Override
    protected int loadParams(int index, String[] params) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Builds the first tab, which is kept in guitab1 as a GUITab1Param.
     */
    @Override
    public MITab loadTab1(MIScreen screen) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Extends the base first tab with two message labels, lMessage and lMessage2.
     */
    public class GUITab1Param extends AbsMechaList.GUITab1 {
        public MILabel lMessage;
        public MILabel lMessage2;

        public GUITab1Param(MIScreen screen, String title) {
            super((MIScreen) null, (String) null);
            throw new Error("Unresolved compilation problems: \n\tThe import org.lwjgl cannot be resolved\n\tKeyboard cannot be resolved to a variable\n");
        }
    }

    /**
     * Import entry. It stores one chosen container, select and element as ints, but the param as a
     * String, because the PARAM level carries names only.
     */
    class IMPORT extends AbsList {
        private int container;
        private int select;
        private int element;
        private String param;

        IMPORT() {
            super();
            throw new Error("Unresolved compilation problems: \n\tThe import org.lwjgl cannot be resolved\n\tKeyboard cannot be resolved to a variable\n");
        }

        /**
         * An inner class of IMPORT, so it can reach IMPORT's four chosen-value fields. Each level
         * has its own label and page list. Only the select and element levels also have a text
         * field.
         */
        class GUITabImport extends MITabTech {
            public MILabel lTitle;
            public MIPageList pageCon;
            public MILabel lSelect;
            public MITextField tSelect;
            public MIPageList pageSelect;
            public MILabel lElement;
            public MITextField tElement;
            public MIPageList pageElement;
            public MILabel lParam;
            public MIPageList pageParam;
            /**
             * These lists mirror the fields of the four command actions. As with PARAM, the param
             * level has a name list but no id list.
             */
            public List<Integer> idCon;
            public List<String> nameCon;
            public List<Integer> idSelect;
            public List<String> nameSelect;
            public List<Integer> idElement;
            public List<String> nameElement;
            public List<String> nameParam;
            /**
             * The picked index for each level, kept separately from the stored ids and names.
             */
            public int selectCon;
            public int selectSelect;
            public int selectElement;
            public int selectParam;

            public GUITabImport(MIScreen screen, String title) {
                super(null, null);
                throw new Error("Unresolved compilation problems: \n\tThe import org.lwjgl cannot be resolved\n\tKeyboard cannot be resolved to a variable\n");
            }

            @Override
            public void load() {
                throw new Error("Unresolved compilation problem: \n");
            }

            public void save() {
                throw new Error("Unresolved compilation problem: \n");
            }

            public boolean actionPerformed(MIButton button) {
                throw new Error("Unresolved compilation problem: \n");
            }

            public void keyTyped(char keyChar, int keyCode) {
                throw new Error("Unresolved compilation problem: \n\tKeyboard cannot be resolved to a variable\n");
            }

            /**
             * Private helper of this tab. Only members of this class can call it.
             */
            private void initSelect() {
                throw new Error("Unresolved compilation problem: \n");
            }

            /**
             * The four receive overloads are chosen at compile time by the static type of the
             * argument, so the caller's reference type decides which level is updated.
             */
            public void receive(ToolParam.CmdParam.CONTAINER cmd) {
                throw new Error("Unresolved compilation problem: \n");
            }

            public void receive(ToolParam.CmdParam.SELECT cmd) {
                throw new Error("Unresolved compilation problem: \n");
            }

            public void receive(ToolParam.CmdParam.ELEMENT cmd) {
                throw new Error("Unresolved compilation problem: \n");
            }

            public void receive(ToolParam.CmdParam.PARAM cmd) {
                throw new Error("Unresolved compilation problem: \n");
            }
        }

        @Override
        public int getId() {
            throw new Error("Unresolved compilation problem: \n");
        }

        /**
         * getParams and loadParams make up the string form of the entry. loadParams starts reading
         * params at the given index.
         */
        @Override
        public String getParams() {
            throw new Error("Unresolved compilation problem: \n");
        }

        @Override
        public void loadParams(int index, String[] params) {
            throw new Error("Unresolved compilation problem: \n");
        }

        /**
         * Creates this entry's GUI and its tab list for a given screen.
         */
        @Override
        public MIGui newGui(MIScreen screen) {
            throw new Error("Unresolved compilation problem: \n");
        }

        @Override
        public List<MITab> newTabs(MIScreen screen) {
            throw new Error("Unresolved compilation problem: \n");
        }
    }

    /**
     * Calculation entry. action holds one of the codes declared further down. Each of A, B and
     * result exists both as a DoubleData and as a String.
     */
    class CALCULE extends AbsList {
        private int action;
        private String paramAStr;
        private String paramBStr;
        private String paramResultStr;
        private DoubleData paramA;
        private DoubleData paramB;
        private DoubleData paramResult;

        CALCULE() {
            super();
            throw new Error("Unresolved compilation problems: \n\tThe import org.lwjgl cannot be resolved\n\tKeyboard cannot be resolved to a variable\n");
        }

        /**
         * The text fields come in pairs, tParamX and tParamXStr, matching each DoubleData and
         * String operand pair of the enclosing entry.
         */
        class GUITab2 extends MITabTech {
            public MILabel lTitle;
            public MILabel lParamA;
            public MITextField tParamA;
            public MITextField tParamAStr;
            public MIButton bAction;
            public MILabel lParamB;
            public MITextField tParamB;
            public MITextField tParamBStr;
            public MILabel lParamResult;
            public MITextField tParamResult;
            public MITextField tParamResultStr;
            /**
             * The twelve group boxes map by name one to one onto the twelve action codes, for
             * example bInfEqu to INFERIOROREQUAL and bPlusStr to PLUSSTR.
             */
            public MIGroupBox bInit;
            public MIGroupBox bInitStr;
            public MIGroupBox bPlus;
            public MIGroupBox bPlusStr;
            public MIGroupBox bMinus;
            public MIGroupBox bTimes;
            public MIGroupBox bDivision;
            public MIGroupBox bEqual;
            public MIGroupBox bInfEqu;
            public MIGroupBox bInf;
            public MIGroupBox bSupEqu;
            public MIGroupBox bSup;
            /**
             * A single MIGroup field that sits alongside the twelve boxes.
             */
            public MIGroup group;

            public GUITab2(MIScreen screen, String title) {
                super(null, null);
                throw new Error("Unresolved compilation problems: \n\tThe import org.lwjgl cannot be resolved\n\tKeyboard cannot be resolved to a variable\n");
            }

            @Override
            public void load() {
                throw new Error("Unresolved compilation problem: \n");
            }

            public void save() {
                throw new Error("Unresolved compilation problem: \n");
            }

            public boolean actionPerformed(MIButton button) {
                throw new Error("Unresolved compilation problem: \n");
            }

            /**
             * There are three pairs of methods, each with a no-argument form and a form taking a
             * boolean visible flag, one pair for each group of controls: operation, compare and
             * concatenation.
             */
            private void showOperation() {
                throw new Error("Unresolved compilation problem: \n");
            }

            private void showOperation(boolean visible) {
                throw new Error("Unresolved compilation problem: \n");
            }

            private void showCompare() {
                throw new Error("Unresolved compilation problem: \n");
            }

            private void showCompare(boolean visible) {
                throw new Error("Unresolved compilation problem: \n");
            }

            private void showConcatenation() {
                throw new Error("Unresolved compilation problem: \n");
            }

            private void showConcatenation(boolean visible) {
                throw new Error("Unresolved compilation problem: \n");
            }
        }

        /**
         * There are twelve consecutive codes, 0 to 11. INITSTR and PLUSSTR are the only ones
         * ending in STR, and each matches a group box with the same Str suffix.
         */
        private static final int INIT = 0;
        private static final int PLUS = 1;
        private static final int MINUS = 2;
        private static final int TIMES = 3;
        private static final int DIVISION = 4;
        private static final int EQUAL = 5;
        private static final int INFERIOROREQUAL = 6;
        private static final int INFERIOR = 7;
        private static final int SUPERIOROREQUAL = 8;
        private static final int SUPERIOR = 9;
        private static final int INITSTR = 10;
        private static final int PLUSSTR = 11;

        /**
         * Returns this entry's id, which is separate from the action code stored in action.
         */
        @Override
        public int getId() {
            throw new Error("Unresolved compilation problem: \n");
        }

        @Override
        public String getParams() {
            throw new Error("Unresolved compilation problem: \n");
        }

        @Override
        public void loadParams(int index, String[] params) {
            throw new Error("Unresolved compilation problem: \n");
        }

        /**
         * Builds the tabs and GUI for this entry on the given screen. These are the same two hooks
         * that IMPORT overrides.
         */
        @Override
        public List<MITab> newTabs(MIScreen screen) {
            throw new Error("Unresolved compilation problem: \n");
        }

        @Override
        public MIGui newGui(MIScreen screen) {
            throw new Error("Unresolved compilation problem: \n");
        }
    }
}
