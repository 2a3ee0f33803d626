/*
 * Models a three-level province, city and district tree for a cascading picker: each level
 * implements IPickerViewData by returning its name, so the same objects can fill every column. Ids
 * and child lists are read through getters.
 */
package com.galvilor.ServiceOfHunanGov.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the bundled china_address.json with its cities and their districts; the picker
 * shows each level's name.
 */
public class ChinaArea implements IPickerViewData {
    public String id;
    public String name;
    /**
     * Null until parsed; getChild returns this list itself.
     */
    public List<ChildCity> child;

    public String getId() {
        return id;
    }

    public List<ChildCity> getChild() {
        return child;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class ChildCity implements IPickerViewData {
        public String id;
        public String name;
        public List<ChildArea> child;

        public String getId() {
            return id;
        }

        public List<ChildArea> getChild() {
            return child;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class ChildArea implements IPickerViewData {
            public String id;
            public String name;

            public String getId() {
                return id;
            }

            /**
             * The only setter in the tree: changing a district's name changes the text the picker
             * shows for it.
             */
            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
