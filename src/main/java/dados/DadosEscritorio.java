/*
 * Keeps an office's connection data, identity, version and flags, plus the queue of client note
 * requests and its list of companies. Callers read and fill the two lists through their getters
 * and setters and query them with the lookup methods, each of which scans in list order and
 * returns the first match or null. VerificaVersaoCliente accepts a request only if ComparaVersao
 * ranks its version at or above this office's version. Two offices are equal when their serial
 * numbers match, and hashCode follows the same rule.
 */
package dados;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="dadosEscritorio")
public class DadosEscritorio extends DadosXML {

    private int metodoComunicao;        //Método para trocar informações entre o cliente e o escritório
    private long ilPorta;                  //Porta do servidor local
    private long codigoIdentificador;      //Código que identifica o escritório
    private long numeroSerie;              //Número de série do escritório
    private long quantidadeEmpresas;   //Quantidade de empresas do escritório
    private long codigoCliente;            //Código do cliente que este escritório pertence
    private String isIp;                //IP do servidor da rede que o escritório está acessando
    private String isVersao;            //versao do escritorio que esta acessando o servidor
    private String emailBoxE;
    private boolean escritorioP2P = false;
    private boolean testarComunicacaoP2P = false;
    private boolean escritorioLiberado;
    private boolean usaBoxE;
    /**
     * Starts at the moment of construction, so a new office counts as alive until
     * setUltimoKeepAlive replaces the value.
     */
    private Date ultimoKeepAlive = new Date();

    //Lista de notas processadas
    private List<DadosRequisicaoCliente> iListaDadosNota = new CopyOnWriteArrayList<DadosRequisicaoCliente>();
    /**
     * A plain ArrayList, without the copy-on-write behaviour of the note list; the getter hands
     * out this same list object.
     */
    private ArrayList<DadosEmpresa> iListaDadosEmpresa = new ArrayList<DadosEmpresa>();

    public DadosEscritorio()
    {
    }

    public int getMetodoComunicao()
    {
        return metodoComunicao;
    }

    public void setMetodoComunicao(int aMetodoComunicao)
    {
        metodoComunicao = aMetodoComunicao;
    }

    /**
     * The getter and setter are named for "porta" although the field is ilPorta, so the bean
     * property is "porta".
     */
    public long getPorta()
    {
        return ilPorta;
    }

    public void setPorta(long ailPorta)
    {
        ilPorta = ailPorta;
    }

    public long getCodigoIdentificador()
    {
        return codigoIdentificador;
    }


    @XmlElement
    public void setCodigoIdentificador(long acodigoIdentificador)
    {
        codigoIdentificador = acodigoIdentificador;
    }

    public long getNumeroSerie()
    {
        return numeroSerie;
    }

    @XmlElement
    public void setNumeroSerie(long anumeroSerie)
    {
        numeroSerie = anumeroSerie;
    }

    public long getQuantidadeEmpresas()
    {
        return quantidadeEmpresas;
    }

    public void setQuantidadeEmpresas(long aQuantidadeEmpresas)
    {
        quantidadeEmpresas = aQuantidadeEmpresas;
    }

    public long getCodigoCliente()
    {
        return codigoCliente;
    }


    @XmlElement
    public void setCodigoCliente(long acodigoCliente)
    {
        codigoCliente = acodigoCliente;
    }

    public String getIp()
    {
        return isIp;
    }

    public void setIp(String asIp)
    {
        isIp = asIp;
    }

    public String getEmailBoxE()
    {
        return emailBoxE;
    }

    /**
     * Maps emailBoxE to an XML element named "Email" rather than to the property name.
     */
    @XmlElement(name="Email")
    public void setEmailBoxE(String emailBoxE) {
        this.emailBoxE = emailBoxE;
    }



    public String getVersao()
    {
        return isVersao;
    }

    public void setVersao(String asVersao)
    {
        isVersao = asVersao;
    }

    public boolean isEscritorioP2P() {
        return escritorioP2P;
    }

    public void setEscritorioP2P(boolean escritorioP2P) {
        this.escritorioP2P = escritorioP2P;
    }

    /**
     * Returns a boxed Boolean over a primitive field; the setter unboxes its argument, so passing
     * null throws NullPointerException.
     */
    public Boolean isTestarComunicacaoP2P() {
        return testarComunicacaoP2P;
    }

    public void setTestarComunicacaoP2P(Boolean testarComunicacaoP2P) {
        this.testarComunicacaoP2P = testarComunicacaoP2P;
    }

    public boolean isEscritorioLiberado()
    {
        return escritorioLiberado;
    }

    /**
     * The XML element "permiteAcessoBuscaNFe" fills escritorioLiberado.
     */
    @XmlElement(name="permiteAcessoBuscaNFe")
    public void setEscritorioLiberado(boolean escritorioLiberado)
    {
        this.escritorioLiberado = escritorioLiberado;
    }

    public boolean isUsaBoxE()
    {
        return usaBoxE;
    }

    public void setUsaBoxE(boolean usaBoxE)
    {
        this.usaBoxE = usaBoxE;
    }

    public Date getUltimoKeepAlive()
    {
        return ultimoKeepAlive;
    }

    public void setUltimoKeepAlive(Date aultimoKeepAlive)
    {
        ultimoKeepAlive = aultimoKeepAlive;
    }

    /**
     * Stores the given list object itself in place of the default CopyOnWriteArrayList, so every
     * lookup below then iterates whatever list type was passed.
     */
    public void setListaDadosNota(List<DadosRequisicaoCliente> aListaDadosNota)
    {
        iListaDadosNota = aListaDadosNota;
    }

    public List<DadosRequisicaoCliente> getListaDadosNota()
    {
        return iListaDadosNota;
    }

    public ArrayList<DadosEmpresa> getListaDadosEmpresa()
    {
        return iListaDadosEmpresa;
    }

    public void setListaDadosEmpresa(ArrayList<DadosEmpresa> aListaDadosEmpresa)
    {
        iListaDadosEmpresa = aListaDadosEmpresa;
    }

    //Verifica se a versão informada na requisição é igual ou superior à versão deste escritório; sem versão informada, aceita
    public boolean VerificaVersaoCliente(DadosRequisicao aDados)
    {
        boolean lbVersaoCorreta = false;

        // A request without a version is always accepted; if this office's own version is null,
        // ComparaVersao throws NullPointerException.
        if(aDados.getVersao() == null)
            lbVersaoCorreta = true;
        else
            lbVersaoCorreta = (ComparaVersao(aDados.getVersao(), this.getVersao()) > -1);

        // Example: request "2.10" against office "2.9" compares 2 with 2, then 10 with 9 by value,
        // giving 1, so the request is accepted; "2.9" against "2.10" gives -1 and is refused.
        return lbVersaoCorreta;
    }

    //Compara as versões parte a parte, separadas por ponto: partes só de dígitos pelo valor, as demais como texto
    private static int ComparaVersao(String asVersao, String asOutraVersao)
    {
        // The pattern escapes the dot so it splits on a literal period; split drops trailing empty
        // parts, so "1.2." yields the same parts as "1.2".
        String[] lsPartes = asVersao.split("\\.");
        String[] lsOutrasPartes = asOutraVersao.split("\\.");
        int liComparacao = 0;

        // Stops at the first part that differs or at the end of the shorter version. Two all-digit
        // parts compare by value, so "01" equals "1". Any other pair compares as case-sensitive
        // text, so "10a" ranks below "9" because "1" sorts before "9".
        for(int i = 0; liComparacao == 0 && i < Math.min(lsPartes.length, lsOutrasPartes.length); i++)
            if(lsPartes[i].matches("\\d+") && lsOutrasPartes[i].matches("\\d+"))
                liComparacao = new BigInteger(lsPartes[i]).compareTo(new BigInteger(lsOutrasPartes[i]));
            else
                liComparacao = lsPartes[i].compareTo(lsOutrasPartes[i]);

        // When all shared parts match, the version with more parts ranks higher: "1.2.0" against
        // "1.2" gives 1, and equal part counts give 0.
        if(liComparacao == 0)
            liComparacao = lsPartes.length - lsOutrasPartes.length;

        return liComparacao;
    }

    public DadosRequisicaoCliente getDadosNota(String asChaveNota)
    {
        // Matches chave case-insensitively. A null argument never matches, so the result is null,
        // while a null item or a null chave in the list throws NullPointerException.
        DadosRequisicaoCliente lDadosNota = null;
        for(DadosRequisicaoCliente item : iListaDadosNota)
            if(item.getChaveNota().equalsIgnoreCase(asChaveNota))
            {
                lDadosNota = item;
                break;
            }
        return lDadosNota;
    }

    /**
     * Same lookup as getDadosNota but skips null items and items without a key and, on any exception, prints the message
     * and returns whatever was found so far, usually null.
     */
    public DadosRequisicaoCliente VerificaNotaEnviadaEscritorio(String asChaveNota)
    {
        DadosRequisicaoCliente lDadosNota = null;

        try
        {
            for(DadosRequisicaoCliente item : iListaDadosNota) 
                if(!(item == null))
                    if(!(item.getChaveNota() == null) && item.getChaveNota().equalsIgnoreCase(asChaveNota))
                    {
                        lDadosNota = item;
                        break;
                    }
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
        }

        return lDadosNota;
    }

    /**
     * Returns the first queued request whose CNPJ matches asCNPJ case-insensitively, or null if
     * none matches.
     */
    public DadosRequisicaoCliente PossuiCNPJFila(String asCNPJ)
    {
        DadosRequisicaoCliente lDados = null;

        try
        {
            for(DadosRequisicaoCliente item : iListaDadosNota)
                if(!(item == null))
                    try
                    {
                        // A null CNPJ throws here; the inner catch prints the message and the loop
                        // moves on to the next item instead of ending the scan.
                        if(item.getCnpj().equalsIgnoreCase(asCNPJ))
                        {
                            lDados = item;
                            break;
                        }
                    }
                    catch(Exception ex)
                    {
                        System.out.println(ex.getMessage());
                    }
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
        }

        return lDados;
    }

    public DadosRequisicaoCliente getNota()
    {
        // Picks the oldest entry in list order that is not yet marked as downloaded by the office;
        // a null entry in the list throws NullPointerException.
        DadosRequisicaoCliente lDados = null;

        for(DadosRequisicaoCliente item : iListaDadosNota)
            if(!item.isNotaBaixadaEscritorio())
            {
                lDados = item;
                break;
            }

        return lDados;
    }

    public DadosEmpresa getDadosEmpresa(String asCNPJ)
    {
        // Linear case-insensitive search by CNPJ; a company whose CNPJ is null makes the call
        // throw.
        DadosEmpresa lDadosEmpresa = null;

        for(DadosEmpresa item : iListaDadosEmpresa)
            if(item.getCnpj().equalsIgnoreCase(asCNPJ))
            {
                lDadosEmpresa = item;
                break;
            }

        return  lDadosEmpresa;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof DadosEscritorio))
            return false;
        DadosEscritorio other = (DadosEscritorio) obj;
        // Identity rests only on numeroSerie, so two offices with different addresses or versions
        // but the same serial number are equal.
        return getNumeroSerie() == other.getNumeroSerie();
    }

    @Override
    public int hashCode()
    {
        // Long.hashCode folds the high 32 bits into the low 32 bits, so a serial number of 5
        // hashes to 5. This keeps hashCode in line with equals.
        return Long.valueOf(this.getNumeroSerie()).hashCode();
    }
}
