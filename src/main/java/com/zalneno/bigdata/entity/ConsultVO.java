/*
 * Models one product question and its reply: text and time of both, replyStatus, the asker and the
 * replier each reduced to a phone number, the product as InstanceBean with its images, and
 * pictures attached by id. The nested beans mirror the nesting of the data. Reaching the first
 * product image goes through getInstance().getProductImageList().get(0).getImage(), and any step
 * may be null or empty. Every nested class is Serializable, so the whole tree serializes with its
 * parent.
 */
package com.zalneno.bigdata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品咨询 (a question about a product and its reply); replyStatus 1 means answered.
 */
public class ConsultVO implements Serializable {

    private String consultContent;
    private String consultTime;
    private String replyContent;
    private String replyTime;
    /**
     * Only 1 means answered; any other value, including the int default 0 when unset, reads as not
     * answered.
     */
    private int replyStatus;
    /**
     * ConsultMenBean and ReplyMenBean share one shape but are separate types, so an asker cannot
     * be assigned where a replier is expected.
     */
    private ConsultMenBean consultMen;
    private ReplyMenBean replyMen;
    private InstanceBean instance;
    private List<PictureListBean> pictureList;

    public String getConsultContent() {
        return consultContent;
    }

    public void setConsultContent(String consultContent) {
        this.consultContent = consultContent;
    }

    public String getConsultTime() {
        return consultTime;
    }

    public void setConsultTime(String consultTime) {
        this.consultTime = consultTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public ConsultMenBean getConsultMen() {
        return consultMen;
    }

    public void setConsultMen(ConsultMenBean consultMen) {
        this.consultMen = consultMen;
    }

    public ReplyMenBean getReplyMen() {
        return replyMen;
    }

    public void setReplyMen(ReplyMenBean replyMen) {
        this.replyMen = replyMen;
    }

    public InstanceBean getInstance() {
        return instance;
    }

    public void setInstance(InstanceBean instance) {
        this.instance = instance;
    }

    public List<PictureListBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    public static class ConsultMenBean implements Serializable {

        private String mobilePhone;

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }
    }

    public static class ReplyMenBean implements Serializable {

        private String mobilePhone;

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }
    }

    /**
     * Carries only the product's name and its image list, nothing more of the product.
     */
    public static class InstanceBean implements Serializable {

        private String name;
        private List<ProductImageListBean> productImageList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ProductImageListBean> getProductImageList() {
            return productImageList;
        }

        public void setProductImageList(List<ProductImageListBean> productImageList) {
            this.productImageList = productImageList;
        }

        /**
         * Nested inside InstanceBean, so outside code names it
         * ConsultVO.InstanceBean.ProductImageListBean.
         */
        public static class ProductImageListBean implements Serializable {

            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }

    /**
     * Holds the id of a picture or video attached to the question, not the image data.
     */
    public static class PictureListBean implements Serializable {

        private String pictureVideoId;

        public String getPictureVideoId() {
            return pictureVideoId;
        }

        public void setPictureVideoId(String pictureVideoId) {
            this.pictureVideoId = pictureVideoId;
        }
    }
}
