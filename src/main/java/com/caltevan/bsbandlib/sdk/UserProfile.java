/*
 * Holds a user's height, weight, age, sex and two further values, and converts them to and from
 * the byte list sent to the band. buildPacket writes a 3-byte header, the six values one byte each
 * at indexes 3–8, and eight fixed trailing bytes, 17 in all. parsePacket reads the same indexes
 * back from an 18-byte list. Both methods keep their list in the packet field, so the list is
 * shared rather than rebuilt.
 */
package com.caltevan.bsbandlib.sdk;

import java.util.ArrayList;

/**
 * 用户信息
 */

public class UserProfile {
    /**
     * 单位 cm
     */
    private int heightCm;
    /**
     * 单位 kg
     */
    private int weightKg;
    /**
     * 岁
     */
    private int age;
    /**
     * 性别
     */
    private int sex;
    private int extraA;
    private int extraB;

    private ArrayList<Byte> packet;

    UserProfile() {
    }

    public UserProfile(int heightCm, int weightKg, int age, int sex, int extraA, int extraB) {
        this.heightCm = heightCm;
        this.weightKg = weightKg;
        this.age = age;
        this.sex = sex;
        this.extraA = extraA;
        this.extraB = extraB;
    }

    ArrayList<Byte> buildPacket() {
        // The same list object is reused: calling buildPacket again clears and refills a list it
        // returned earlier, and after parsePacket it is the caller's own list that gets cleared.
        if (packet == null) {
            packet = new ArrayList<>();
        } else {
            packet.clear();
        }

        packet.add((byte) 0xAA);
        packet.add((byte) 0x05);
        packet.add((byte) 0x0E);
        // Only the low 8 bits are sent, so 300 cm would go out as 44.
        packet.add((byte) (heightCm & 0xFF)); // 身高
        packet.add((byte) (weightKg & 0xFF)); // 体重
        packet.add((byte) (age & 0xFF)); // 年龄
        // sex is not masked, but the byte cast keeps the same low 8 bits.
        packet.add((byte) (sex)); // 性别
        packet.add((byte) (extraA & 0xFF));
        packet.add((byte) (extraB & 0xFF));

        //固定内容如下
        packet.add((byte) 0x3C);
        packet.add((byte) 0x32);
        packet.add((byte) 0x01);
        packet.add((byte) 0x17);
        packet.add((byte) 0x70);
        packet.add((byte) 0xFF);
        packet.add((byte) 0x0A);
        packet.add((byte) 0x00);
        return packet;
    }


    boolean parsePacket(ArrayList<Byte> data) {
        // Only an 18-byte list is accepted; null or any other size leaves the fields untouched and
        // returns false.
        if (data == null || data.size() != 18) {
            return false;
        }
        this.packet = data;

        // Masking reads each byte as 0–255, so a height byte of 0xB4 gives 180.
        heightCm = data.get(3) & 0XFF;
        weightKg = data.get(4) & 0XFF;
        age = data.get(5) & 0XFF;
        sex = data.get(6) & 0XFF;
        extraA = data.get(7) & 0XFF;
        extraB = data.get(8) & 0XFF;
        return true;
    }

    public int getHeightCm() {
        return heightCm;
    }

    public void setHeightCm(int heightCm) {
        this.heightCm = heightCm;
    }

    public int getWeightKg() {
        return weightKg;
    }

    public void setWeightKg(int weightKg) {
        this.weightKg = weightKg;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getExtraA() {
        return extraA;
    }

    public int getExtraB() {
        return extraB;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[mHeight_cm]:" + heightCm);
        buffer.append("\t[mWeight_kg]:" + weightKg);
        buffer.append("\t[mAge]:" + age);
        buffer.append("\t[mSex]:" + sex);
        return buffer.toString();
    }

    public static UserProfile copy(UserProfile profile) {
        if (profile == null) {
            return null;
        }
        // The copy gets no packet; it is built fresh on its next buildPacket call.
        return new UserProfile(
                profile.getHeightCm(),
                profile.getWeightKg(),
                profile.getAge(),
                profile.getSex(),
                profile.getExtraA(),
                profile.getExtraB()
        );
    }
}
