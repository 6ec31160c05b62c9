/*
 * Carries one catalog product's id, category, name, description, picture, code, points, three
 * prices and category name, plus a quantity and benefit and precaution texts, all set through
 * constructors and read through getters. ApiCall.GetAllProducts and DBManager.getAllData both
 * build instances with the first constructor, so quantity is 0 on those objects until setQuantity
 * runs. Name and quantity are the only fields a setter can change. The list constructor makes a
 * holder whose products list is all it carries.
 */
package com.lanterix.flp.flpcccalculator.models;

import java.util.ArrayList;

public class Products {

    int id;
    int category_id;
    String name;
    String description;
    String product_pic;
    int product_code;
    double product_points;
    double price_mrp;
    double price_ncp;
    double price_fbo;
    String category_name;
    int quantity;
    String product_benefits;
    String product_precautions;

    /**
     * Set only by the list constructor, and null on every object built by the other two.
     */
    ArrayList<Products> products;

    public Products(int id, int category_id, String name, String description, String product_pic, int product_code, double product_points, double price_mrp, double price_ncp, double price_fbo, String category_name, String product_benefits, String product_precautions) {
        this.id = id;
        this.category_id = category_id;
        this.name = name;
        this.description = description;
        this.product_pic = product_pic;
        this.product_code = product_code;
        this.product_points = product_points;
        this.price_mrp = price_mrp;
        this.price_ncp = price_ncp;
        this.price_fbo = price_fbo;
        this.category_name = category_name;
        this.product_benefits = product_benefits;
        this.product_precautions = product_precautions;
    }
    /**
     * Leaves product_benefits and product_precautions null, so their getters return null for
     * objects made here.
     */
    public Products(int id, int category_id, String name, String description, String product_pic, int product_code, double product_points, double price_mrp, double price_ncp, double price_fbo, String category_name, int quantity) {
        this.id = id;
        this.category_id = category_id;
        this.name = name;
        this.description = description;
        this.product_pic = product_pic;
        this.product_code = product_code;
        this.product_points = product_points;
        this.price_mrp = price_mrp;
        this.price_ncp = price_ncp;
        this.price_fbo = price_fbo;
        this.category_name = category_name;
        this.quantity = quantity;

    }

    /**
     * Every other field keeps its default, 0 or null, on an object made here.
     */
    public Products(ArrayList<Products> products) {
        this.products = products;
    }

    public ArrayList<Products> getproduct() {
        return products;
    }

    public int getId() {
        return this.id;
    }

    public int get_category_id() {
        return this.category_id;
    }

    public String getName() {

        return name;
    }
    public void setName(String name){
        this.name = name;
    }

    public String get_desc() {

        return description;
    }

    public String get_product_pic() {

        return product_pic;
    }

    public double get_price_mrp() {

        return price_mrp;
    }

    public double get_price_ncp() {

        return price_ncp;
    }

    public double get_price_fbo() {

        return price_fbo;
    }

    public double get_points() {

        return product_points;
    }

    public int get_code() {

        return product_code;
    }

    public String get_cat_name() {

        return category_name;
    }

    public int get_quantity() {

        return quantity;
    }
    /**
     * Any int is stored as given, with no range check.
     */
    public void setQuantity(int quantity) {

        this.quantity = quantity;
    }

    public String getProduct_benefits() {
        return product_benefits;
    }

    public String getProduct_precautions() {
        return product_precautions;
    }
}
