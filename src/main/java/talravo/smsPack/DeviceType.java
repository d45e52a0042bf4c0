package talravo.smsPack;

// SDK开屏支持手机、平板、电视类型的广告，下面定义了SDK特定的类型值（不支持其他类型）
public interface DeviceType {
// 手机
    int PHONE = 4;
// 平板
    int TABLET = 5;
// 电视
        int BOX = 7;

}
