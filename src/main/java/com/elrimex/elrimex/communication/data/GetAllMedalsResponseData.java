/*
 * Holds medal categories, each a name plus a list of Medal, the same Medal type that AuthorBean
 * uses for its medals.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

public class GetAllMedalsResponseData extends JSONResponseData {


    /**
     * Starts null, so callers must check it before looping, unlike each category's medals list.
     */
    private List<CategoriesEntity> categories;


    public List<CategoriesEntity> getCategories() {
        return categories;
    }


    public void setCategories(List<CategoriesEntity> categories) {
        this.categories = categories;
    }






    public static class CategoriesEntity  {
        /**
         * Created empty, so getMedals returns a list even before any setter runs, until setMedals
         * replaces it, possibly with null.
         */
        private List<Medal> medals = new ArrayList<>();
        private String name;
        public List<Medal> getMedals() {
            return medals;
        }
        public void setMedals(List<Medal> medals) {
            this.medals = medals;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }





    }
}
